package com.brivivia.android.common.core;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Glide配置
 */
public class GlideConfiguration extends AppGlideModule {

}

/*
 * Stand-in for com.yl.lib.privacy_proxy.PrivacyProxyResolver (privacy-call auditing library): the
 * proxy passes straight through to ContentResolver.query.
 */
package com.yl.lib.privacy_proxy;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

/** Audited content-resolver calls. */
public class PrivacyProxyResolver {

    /** The wrapped calls. */
    public static class Proxy {
        public static Cursor query(ContentResolver resolver, Uri uri, String[] projection, String selection,
                                   String[] selectionArgs, String sortOrder) {
            return resolver.query(uri, projection, selection, selectionArgs, sortOrder);
        }
    }
}

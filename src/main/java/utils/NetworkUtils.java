package utils;

import common.NetworkUtil;

/** The name some screens use for {@link NetworkUtil}. */
public class NetworkUtils extends NetworkUtil {
}

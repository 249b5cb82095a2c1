// Stand-in for Tapjoy's TapjoyConnectFlag, which no registry here serves: the names of connect flags.
package com.tapjoy;

public class TapjoyConnectFlag {

    public static final String ENABLE_LOGGING = "TJC_OPTION_ENABLE_LOGGING";
}

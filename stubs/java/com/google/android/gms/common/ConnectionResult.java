// Stand-in for Google Play services' ConnectionResult: how a connection to Play services went.
package com.google.android.gms.common;

public final class ConnectionResult {
    public static final int SUCCESS = 0;
}

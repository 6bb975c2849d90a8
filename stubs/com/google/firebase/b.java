/*
 * Stand-in for the crash reporting app options: api key, project id and app id.
 */
package com.google.firebase;

public final class b {
    public String a;
    public String b_3;
    public String c;
}

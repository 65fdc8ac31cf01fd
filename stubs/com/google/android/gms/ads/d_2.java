// Stand-in for the ad SDK's AdRequest.Builder under its shortened name.
package com.google.android.gms.ads;

public class d_2 extends AdRequest.Builder {
}

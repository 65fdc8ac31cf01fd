// Stand-in for the ad SDK's request type (AdRequest's shortened name): carries no data.
package com.google.android.gms.ads;

public class b_2 {
}

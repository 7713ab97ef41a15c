// Stand-in for the Google Mobile Ads SDK, which no registry here serves: an error of an ad load.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}

// Stand-in for the ad service's adapter class, whose extras an ad request carries.
package com.google.ads.mediation.admob;

public final class AdMobAdapter
{
}

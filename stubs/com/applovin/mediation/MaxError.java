// Stand-in for the AppLovin MAX SDK, which no registry here serves: an error of a load or display.
package com.applovin.mediation;

public class MaxError {
}

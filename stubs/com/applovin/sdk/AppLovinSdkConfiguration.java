// Stand-in for the AppLovin SDK, which no registry here serves: the configuration handed to the
// initialisation listener.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}

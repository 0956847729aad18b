// Stand-in for the AppLovin ad SDK: the configuration handed to the initialisation listener.
package com.applovin.sdk;

/**
 * Declares none of the real configuration's getters.
 */
public class AppLovinSdkConfiguration {
}

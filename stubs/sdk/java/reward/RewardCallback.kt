// Stand-in for the ad layer's reward callback (the ad SDKs are not served): true when the reward was earned.
package reward

typealias RewardCallback = (Boolean) -> Unit

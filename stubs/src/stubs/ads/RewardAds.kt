// Stand-in for the reward-video ad network behind the app's AdProvider (no SDK of it is served): it holds no ads, so
// every request answers as an empty fill unless a test's own call stocks one (`filled`), which then plays to its reward.
package stubs.ads

object RewardAds {
    var filled = false

    /** The ad positions asked for, oldest first. */
    val requests = mutableListOf<String>()

    fun load(posId: String, onShow: () -> Unit, onReward: () -> Unit, onNoFill: (String) -> Unit) {
        requests.add(posId)
        if (!filled) return onNoFill("no ad to fill $posId")
        onShow()
        onReward()
    }
}

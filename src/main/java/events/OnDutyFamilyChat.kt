package events

/** Analytics event "onduty_family_chat"; null fields are left out of the logged parameters. */
data class OnDutyFamilyChat(
    @JvmField val isActivatedTrial: String? = null,
    @JvmField val isSendMessage: String? = null,
    @JvmField val buyPackage: String? = null,
    @JvmField val chatStatus: String? = null,
)

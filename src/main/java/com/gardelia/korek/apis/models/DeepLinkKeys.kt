/*
 * Integer ids for deep-link tabs, sections and subsections. The same number recurs across groups,
 * so a value means something only next to the group it is matched against.
 */
package com.gardelia.korek.apis.models

object DeepLinkKeys {
    /**
     *Common keys
     */
    const val SectionDraw = 1
    /**
     * Section ids run without gaps from 1 through 32.
     */
    const val SectionSpinAndWin = 2
    const val SectionHistoryBluePoints = 3
    const val SectionGiftPoints = 4
    const val SectionInvite = 5
    const val SectionOffers = 6
    const val SectionActiveOffers = 7
    const val SectionPurchase = 8
    const val SectionAddBalance = 9
    const val SectionMyNumberMyChoice = 10
    const val SectionStoreLocation = 11
    const val SectionHelpAndSupport = 12
    const val SectionControls = 13
    const val SectionProfile = 14
    const val SectionPerks = 15
    const val SectionBuyPoints = 16
    const val SectionRewards = 17
    const val SectionRechargeViaQR = 18
    const val SectionVasOffer = 19
    const val SectionAPPLIST = 20
    const val SectionAllBestOffers = 21
    const val SectionSurvey = 22
    const val SectionESim = 23
    const val SectionInternationalCalls = 24
    const val SectionFeedback = 25
    const val SectionRecharge = 26
    const val SectionActiveNorroLor = 27
    /**
     * The names switch to upper snake case here, but the values keep the same sequence.
     */
    const val SECTION_GAMES = 28
    const val SECTION_STAR_Z_PLAY = 29
    const val SECTION_ADD_VALIDITY = 30
    const val SECTION_REDEEM_VOUCHER = 31
    const val SECTION_REDEEM_VOUCHER_POP_UP = 32


    /**Tabs*/
    const val TabMainScreen  = 1
    const val TabBlue        = 2
    const val TabEntertainment     = 4

    /*SubSections*/
    const val SUB_SECTION_REDEEMABLE_POINTS = 1
    const val SUB_SECTION_BUY_POINTS        = 2
    const val SUB_SECTION_CASH_BACK           = 3
    const val SUB_SECTION_ROAMING           = 4
    const val SUB_ADD_ON                    = 5
    const val SUB_SECTION_RECHARGE_SCRATCH  = 6

    /*SubSections*/
    const val SUB_SECTION_VOICE = 1
    const val SUB_SECTION_INTERNET = 2

    /**
     * Fills the gap at 3 in the tab numbering.
     */
    const val TabMenu        = 3

    /**
     * Fills the gap at 5 in the tab numbering.
     */
    const val TabOffers      = 5

}

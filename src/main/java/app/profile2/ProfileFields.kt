/*
 * Holds fifteen profile entries as one value, each a W_2 that defaults to the same d.L call, so
 * callers pass only the entries they set.
 */
package app.profile2

import Q.P_2
import Q.W_2
import Q.d

/**
 * Being a data class, equality uses all fifteen values, and copy(email = x) replaces one entry
 * while keeping the rest.
 */
data class ProfileFields(
    val address: W_2 = d.L("", P_2.f),
    val birthday: W_2 = d.L("", P_2.f),
    val cellNumber: W_2 = d.L("", P_2.f),
    val email: W_2 = d.L("", P_2.f),
    val isReal: W_2 = d.L("", P_2.f),
    val job: W_2 = d.L("", P_2.f),
    val lastName: W_2 = d.L("", P_2.f),
    val name: W_2 = d.L("", P_2.f),
    val sex: W_2 = d.L("", P_2.f),
    val telNumber: W_2 = d.L("", P_2.f),
    val orgName: W_2 = d.L("", P_2.f),
    val nationalId: W_2 = d.L("", P_2.f),
    val economicCode: W_2 = d.L("", P_2.f),
    val certificate: W_2 = d.L("", P_2.f),
    val referralCode: W_2 = d.L("", P_2.f)
)

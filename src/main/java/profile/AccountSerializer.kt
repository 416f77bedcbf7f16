/*
 * Converts Account to and from an encoded form through a descriptor of 33 named elements, and
 * every method shares its index order. b reads elements by index into locals, d writes them in the
 * same order, and c returns one serializer per index. b records which indices it saw as bit masks
 * and passes them to the Account constructor. d leaves out null optional values, and a fullName
 * equal to name plus lastName, unless w(descriptor) returns true. e exposes the same descriptor,
 * so moving an element means changing b, c, d and the k list together.
 */
package profile

import ac.D_2
import ac.d0_2
import ac.o0_2
import cc.B_2
import Wb.k_2
import Yb.g_2
import Zb.b_2

object AccountSerializer : D_2<Account> {
    /**
     * Element positions follow the order of the k calls, so address is 0 and fullName is 32. The
     * second argument is false only for balance, cellNumber, id, isBlock and isMarketer. These
     * same five fields are the ones b reads with k rather than v and d writes without a null
     * check.
     */
    private val descriptor: g_2 =
        d0_2("ir.bravifen.melmevik.data.model.profile.response.Account", this, 33)
            .apply {
                k("address", true)
                k("balance", false)
                k("birthday", true)
                k("blockDescription", true)
                k("cellNumber", false)
                k("certificate", true)
                k("economicCode", true)
                k("email", true)
                k("id", false)
                k("isBlock", false)
                k("isMarketer", false)
                k("isReal", true)
                k("job", true)
                k("lastName", true)
                k("name", true)
                k("lat", true)
                k("lon", true)
                k("nationalId", true)
                k("orderCount", true)
                k("orderNumber", true)
                k("orgName", true)
                k("password", true)
                k("sex", true)
                k("telNumber", true)
                k("bankCardNumber", true)
                k("isBazar", true)
                k("bazarRegionName", true)
                k("bazarAddress", true)
                k("bazarAddressNo", true)
                k("bazarRegionId", true)
                k("bazarCityId", true)
                k("referralCode", true)
                k("fullName", true)
            }

    /**
     * The result of decoder.n shadows the outer decoder, so every later call in this block,
     * including A after the loop, is made on it. Every local starts as null, so an element missing
     * from the input reaches the constructor as null.
     */
    override fun b(decoder: b_2): Account = decoder.n(descriptor).let { decoder ->
        var address: String? = null
        var balance: String? = null
        var birthday: String? = null
        var blockDescription: String? = null
        var cellNumber: String? = null
        var certificate: String? = null
        var economicCode: String? = null
        var email: String? = null
        var id: String? = null
        var isBlock: String? = null
        var isMarketer: String? = null
        var isReal: String? = null
        var job: String? = null
        var lastName: String? = null
        var name: String? = null
        var latitude: String? = null
        var longitude: String? = null
        var nationalId: String? = null
        var orderCount: String? = null
        var orderNumber: String? = null
        var orgName: String? = null
        var password: String? = null
        var sex: String? = null
        var telNumber: String? = null
        var bankCardNumber: String? = null
        var isBazar: String? = null
        var bazarRegionName: String? = null
        var bazarAddress: String? = null
        var bazarAddressNo: String? = null
        var bazarRegionId: String? = null
        var bazarCityId: String? = null
        var referralCode: String? = null
        var fullName: String? = null

        // knownFields holds one bit for each element from 0 to 31. Element 32 has no room in an
        // Int, so extraProperties stands for it. For input holding only balance, cellNumber, id,
        // isBlock and isMarketer, the mask ends as 2 + 16 + 256 + 512 + 1024 = 1810.
        var knownFields = 0
        var extraProperties = 0
        loop@ while (true) {
            // The loop ends when B returns -1. Any other value is taken as an element index, and
            // one outside 0 to 32 raises k_2 with that value.
            val index = decoder.B(descriptor)
            when (index) {
                -1 -> break@loop

                // Nullable elements go through v with the current local as the last argument. If
                // an index repeats, v receives the earlier value and its result replaces it, and
                // the bit is set again with no effect.
                0 -> address = decoder.v(descriptor, 0, o0_2.a, address).also { knownFields = knownFields or (1 shl 0) }
                1 -> balance = decoder.k(descriptor, 1).also { knownFields = knownFields or (1 shl 1) }
                2 -> birthday = decoder.v(descriptor, 2, o0_2.a, birthday).also { knownFields = knownFields or (1 shl 2) }
                3 -> blockDescription = decoder.v(descriptor, 3, o0_2.a, blockDescription).also { knownFields = knownFields or (1 shl 3) }
                4 -> cellNumber = decoder.k(descriptor, 4).also { knownFields = knownFields or (1 shl 4) }
                5 -> certificate = decoder.v(descriptor, 5, o0_2.a, certificate).also { knownFields = knownFields or (1 shl 5) }
                6 -> economicCode = decoder.v(descriptor, 6, o0_2.a, economicCode).also { knownFields = knownFields or (1 shl 6) }
                7 -> email = decoder.v(descriptor, 7, o0_2.a, email).also { knownFields = knownFields or (1 shl 7) }
                8 -> id = decoder.k(descriptor, 8).also { knownFields = knownFields or (1 shl 8) }
                9 -> isBlock = decoder.k(descriptor, 9).also { knownFields = knownFields or (1 shl 9) }
                10 -> isMarketer = decoder.k(descriptor, 10).also { knownFields = knownFields or (1 shl 10) }
                11 -> isReal = decoder.v(descriptor, 11, o0_2.a, isReal).also { knownFields = knownFields or (1 shl 11) }
                12 -> job = decoder.v(descriptor, 12, o0_2.a, job).also { knownFields = knownFields or (1 shl 12) }
                13 -> lastName = decoder.v(descriptor, 13, o0_2.a, lastName).also { knownFields = knownFields or (1 shl 13) }
                14 -> name = decoder.v(descriptor, 14, o0_2.a, name).also { knownFields = knownFields or (1 shl 14) }
                15 -> latitude = decoder.v(descriptor, 15, o0_2.a, latitude).also { knownFields = knownFields or (1 shl 15) }
                16 -> longitude = decoder.v(descriptor, 16, o0_2.a, longitude).also { knownFields = knownFields or (1 shl 16) }
                17 -> nationalId = decoder.v(descriptor, 17, o0_2.a, nationalId).also { knownFields = knownFields or (1 shl 17) }
                18 -> orderCount = decoder.v(descriptor, 18, o0_2.a, orderCount).also { knownFields = knownFields or (1 shl 18) }
                19 -> orderNumber = decoder.v(descriptor, 19, o0_2.a, orderNumber).also { knownFields = knownFields or (1 shl 19) }
                20 -> orgName = decoder.v(descriptor, 20, o0_2.a, orgName).also { knownFields = knownFields or (1 shl 20) }
                21 -> password = decoder.v(descriptor, 21, o0_2.a, password).also { knownFields = knownFields or (1 shl 21) }
                22 -> sex = decoder.v(descriptor, 22, o0_2.a, sex).also { knownFields = knownFields or (1 shl 22) }
                23 -> telNumber = decoder.v(descriptor, 23, o0_2.a, telNumber).also { knownFields = knownFields or (1 shl 23) }
                24 -> bankCardNumber = decoder.v(descriptor, 24, o0_2.a, bankCardNumber).also { knownFields = knownFields or (1 shl 24) }
                25 -> isBazar = decoder.v(descriptor, 25, o0_2.a, isBazar).also { knownFields = knownFields or (1 shl 25) }
                26 -> bazarRegionName = decoder.v(descriptor, 26, o0_2.a, bazarRegionName).also { knownFields = knownFields or (1 shl 26) }
                27 -> bazarAddress = decoder.v(descriptor, 27, o0_2.a, bazarAddress).also { knownFields = knownFields or (1 shl 27) }
                28 -> bazarAddressNo = decoder.v(descriptor, 28, o0_2.a, bazarAddressNo).also { knownFields = knownFields or (1 shl 28) }
                29 -> bazarRegionId = decoder.v(descriptor, 29, o0_2.a, bazarRegionId).also { knownFields = knownFields or (1 shl 29) }
                30 -> bazarCityId = decoder.v(descriptor, 30, o0_2.a, bazarCityId).also { knownFields = knownFields or (1 shl 30) }
                // 1 shl 31 is Int.MIN_VALUE, so once referralCode is read knownFields is negative.
                // For example, referralCode alone gives -2147483648.
                31 -> referralCode = decoder.v(descriptor, 31, o0_2.a, referralCode).also { knownFields = knownFields or (1 shl 31) }
                32 -> fullName = decoder.k(descriptor, 32).also { extraProperties = 1 }

                else -> throw k_2(index)
            }
        }
        // A is reached only after B returns -1. An exception from k_2 or from a read leaves the
        // block before this call.
        decoder.A(descriptor)

        // The two masks come first, then the 33 values in descriptor order. They are passed by
        // position, so this order must match the constructor's parameter list.
        Account(
            knownFields, extraProperties, address, balance, birthday, blockDescription,
            cellNumber, certificate, economicCode, email, id, isBlock, isMarketer, isReal,
            job, lastName, name, latitude, longitude, nationalId, orderCount, orderNumber,
            orgName, password, sex, telNumber, bankCardNumber, isBazar, bazarRegionName,
            bazarAddress, bazarAddressNo, bazarRegionId, bazarCityId, referralCode, fullName
        )
    }

    /**
     * Returns one serializer per element, in descriptor order. o0_2.a stands alone at positions 1,
     * 4, 8, 9, 10 and 32, the elements b reads with k. At every other position it is wrapped by
     * Hc.d.C; these are the elements read with v.
     */
    override fun c(): Array<Wb.a_2<*>> =
        (o0_2.a).let {
            arrayOf(Hc.d.C(it), it, Hc.d.C(it), Hc.d.C(it), it, Hc.d.C(it), Hc.d.C(it), Hc.d.C(it),
                    it, it, it, Hc.d.C(it), Hc.d.C(it), Hc.d.C(it), Hc.d.C(it), Hc.d.C(it),
                    Hc.d.C(it), Hc.d.C(it), Hc.d.C(it), Hc.d.C(it), Hc.d.C(it), Hc.d.C(it), Hc.d.C(it),
                    Hc.d.C(it), Hc.d.C(it), Hc.d.C(it), Hc.d.C(it), Hc.d.C(it), Hc.d.C(it), Hc.d.C(it),
                    Hc.d.C(it), Hc.d.C(it), it)
        }

    /**
     * Each property is copied into a local first. lat and lon are held as latitude and longitude
     * but written at the descriptor's positions 15 and 16, named lat and lon.
     */
    override fun d(encoder: B_2, value: Account) {
        val address = value.address
        val balance = value.balance
        val birthday = value.birthday
        val blockDescription = value.blockDescription
        val cellNumber = value.cellNumber
        val certificate = value.certificate
        val economicCode = value.economicCode
        val email = value.email
        val id = value.id
        val isBlock = value.isBlock
        val isMarketer = value.isMarketer
        val isReal = value.isReal
        val job = value.job
        val lastName = value.lastName
        val name = value.name
        val latitude = value.lat
        val longitude = value.lon
        val nationalId = value.nationalId
        val orderCount = value.orderCount
        val orderNumber = value.orderNumber
        val orgName = value.orgName
        val password = value.password
        val sex = value.sex
        val telNumber = value.telNumber
        val bankCardNumber = value.bankCardNumber
        val isBazar = value.isBazar
        val bazarRegionName = value.bazarRegionName
        val bazarAddress = value.bazarAddress
        val bazarAddressNo = value.bazarAddressNo
        val bazarRegionId = value.bazarRegionId
        val bazarCityId = value.bazarCityId
        val referralCode = value.referralCode
        val fullName = value.fullName

        // Every write goes to the result of encoder.a, in index order from 0 to 32, and
        // v(descriptor) is called after the last one. Elements written with u are emitted whatever
        // their value. Each p call is guarded: a null value is skipped when w(descriptor) returns
        // false and written as null when it returns true.
        encoder.a(descriptor).let {
            with(it) {
                if (w(descriptor) || address != null) p(descriptor, 0, o0_2.a, address)
                u(descriptor, 1, balance)
                if (w(descriptor) || birthday != null) p(descriptor, 2, o0_2.a, birthday)
                if (w(descriptor) || blockDescription != null) p(descriptor, 3, o0_2.a, blockDescription)
                u(descriptor, 4, cellNumber)
                if (w(descriptor) || certificate != null) p(descriptor, 5, o0_2.a, certificate)
                if (w(descriptor) || economicCode != null) p(descriptor, 6, o0_2.a, economicCode)
                if (w(descriptor) || email != null) p(descriptor, 7, o0_2.a, email)
                u(descriptor, 8, id)
                u(descriptor, 9, isBlock)
                u(descriptor, 10, isMarketer)
                if (w(descriptor) || isReal != null) p(descriptor, 11, o0_2.a, isReal)
                if (w(descriptor) || job != null) p(descriptor, 12, o0_2.a, job)
                if (w(descriptor) || lastName != null) p(descriptor, 13, o0_2.a, lastName)
                if (w(descriptor) || name != null) p(descriptor, 14, o0_2.a, name)
                if (w(descriptor) || latitude != null) p(descriptor, 15, o0_2.a, latitude)
                if (w(descriptor) || longitude != null) p(descriptor, 16, o0_2.a, longitude)
                if (w(descriptor) || nationalId != null) p(descriptor, 17, o0_2.a, nationalId)
                if (w(descriptor) || orderCount != null) p(descriptor, 18, o0_2.a, orderCount)
                if (w(descriptor) || orderNumber != null) p(descriptor, 19, o0_2.a, orderNumber)
                if (w(descriptor) || orgName != null) p(descriptor, 20, o0_2.a, orgName)
                if (w(descriptor) || password != null) p(descriptor, 21, o0_2.a, password)
                if (w(descriptor) || sex != null) p(descriptor, 22, o0_2.a, sex)
                if (w(descriptor) || telNumber != null) p(descriptor, 23, o0_2.a, telNumber)
                if (w(descriptor) || bankCardNumber != null) p(descriptor, 24, o0_2.a, bankCardNumber)
                if (w(descriptor) || isBazar != null) p(descriptor, 25, o0_2.a, isBazar)
                if (w(descriptor) || bazarRegionName != null) p(descriptor, 26, o0_2.a, bazarRegionName)
                if (w(descriptor) || bazarAddress != null) p(descriptor, 27, o0_2.a, bazarAddress)
                if (w(descriptor) || bazarAddressNo != null) p(descriptor, 28, o0_2.a, bazarAddressNo)
                if (w(descriptor) || bazarRegionId != null) p(descriptor, 29, o0_2.a, bazarRegionId)
                if (w(descriptor) || bazarCityId != null) p(descriptor, 30, o0_2.a, bazarCityId)
                if (w(descriptor) || referralCode != null) p(descriptor, 31, o0_2.a, referralCode)
                // fullName is left out when it equals value.name + " " + value.lastName. For
                // example, name "A", lastName "B" and fullName "A B" writes nothing here. A null
                // part is joined as the text "null", so a null lastName gives the compared value
                // "A null". When this element is left out, b never sees index 32 and leaves
                // fullName null.
                if (w(descriptor) || fullName != (value.name + " " + value.lastName)) {
                    u(descriptor, 32, fullName)
                }

                v(descriptor)
            }
        }
    }

    /**
     * Returns the same descriptor instance that b and d pass to every call.
     */
    override fun e(): g_2 = descriptor
}

/*
 * Decodes cancel-reason replies with GetCancelOrderReasonsResponseSerializer through the default
 * kotlinx Json. The first test maps a full reply onto CancelReasonResponse and reads status and
 * persianMessage. The second shows that status is required: without it, decoding throws
 * MissingFieldException. That exception lists only status, so the explicit null cancelReasons is
 * not counted as missing.
 */
package ir.bravifen.melmevik.model

import app.model.serializers.CancelReasonResponse
import app.model.serializers.GetCancelOrderReasonsResponseSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class CancelReasonsResponseTest {
    @Test
    fun theCancelReasonsReplyDecodesThroughItsSerializer() {
        val text = """{"cancelReasons":[{"description":"دیر شد","hasComment":"1","id":"3"}],""" +
            """"message":"ok","persianMessage":"انجام شد","status":0}"""
        val response = Json.decodeFromString(GetCancelOrderReasonsResponseSerializer, text)
        // CancelReasonResponse takes description, hasComment and id in that order, all kept as the
        // strings from the JSON, such as hasComment "1".
        assertEquals(listOf(CancelReasonResponse("دیر شد", "1", "3")), response.cancelReasons)
        assertEquals(0, response.status)
        assertEquals("انجام شد", response.persianMessage)
    }

    @Test
    fun aReplyWithoutStatusIsRefused() {
        val text = """{"cancelReasons":null,"message":"ok","persianMessage":"انجام شد"}"""
        val error = assertThrows(MissingFieldException::class.java) {
            Json.decodeFromString(GetCancelOrderReasonsResponseSerializer, text)
        }
        // missingFields holds exactly the absent field names, so an extra required field would
        // change this list.
        assertEquals(listOf("status"), error.missingFields)
    }
}

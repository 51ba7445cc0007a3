/*
 * Checks that the red packet body (type 15) and the claim tip body (type 1010) survive a JSON
 * round trip and a Parcel round trip. It also checks the display text each produces. written turns
 * a body into a rewound Parcel, and the local assertSame compares the packet fields one by one.
 */
package com.chat.uikit.chat.msgmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The red packet (15) and claim tip (1010) message bodies: JSON, display text, Parcel. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketContentTest {

    /**
     * Rewinding to position 0 is needed: without it createFromParcel would read past the end of
     * what was written.
     */
    private static Parcel written(android.os.Parcelable content) {
        Parcel parcel = Parcel.obtain();
        content.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return parcel;
    }

    /**
     * Shares JUnit's name but compares field by field and pins type to 15. The amount delta is 0,
     * so 12.5 must come back exact.
     */
    private static void assertSame(WKRedPacketContent expected, WKRedPacketContent actual) {
        assertEquals(15, actual.type);
        assertEquals(expected.packetId, actual.packetId);
        assertEquals(expected.greeting, actual.greeting);
        assertEquals(expected.packetType, actual.packetType);
        assertEquals(expected.targetType, actual.targetType);
        assertEquals(expected.totalCount, actual.totalCount);
        assertEquals(expected.totalAmount, actual.totalAmount, 0);
    }

    /** WKRedPacketContent keeps every field through JSON and Parcel; packet_id is read when packetId is absent. */
    @Test
    public void redPacketContentRoundTrips() throws Exception {
        WKRedPacketContent packet = new WKRedPacketContent();
        packet.packetId = "rp9";
        packet.greeting = "Best wishes";
        packet.packetType = "random";
        packet.targetType = "group";
        packet.totalCount = 3;
        packet.totalAmount = 12.5;

        // The encoded JSON is printed and reparsed, so only what survives as JSON text reaches
        // decodeMsg.
        WKRedPacketContent decoded = (WKRedPacketContent) new WKRedPacketContent()
                .decodeMsg(new JSONObject(packet.encodeMsg().toString()));
        assertSame(packet, decoded);
        assertSame(packet, WKRedPacketContent.CREATOR.createFromParcel(written(packet)));
        // An empty packetId counts as absent, so packet_id supplies rp7.
        assertEquals("rp7", ((WKRedPacketContent) new WKRedPacketContent()
                .decodeMsg(new JSONObject("{\"packetId\":\"\",\"packet_id\":\"rp7\"}"))).packetId);

        // A non-empty greeting follows the bracketed tag after a space; an empty greeting leaves
        // the tag alone.
        assertEquals("[\u7ea2\u5305] Best wishes", packet.getDisplayContent());
        packet.greeting = "";
        assertEquals("[红包]", packet.getDisplayContent());
    }

    /** WKRedPacketClaimTipContent keeps every field through JSON and Parcel; no content shows "". */
    @Test
    public void claimTipContentRoundTrips() throws Exception {
        WKRedPacketClaimTipContent tip = new WKRedPacketClaimTipContent("Bob claimed your red packet", "u1001", "rp9");
        WKRedPacketClaimTipContent decoded = (WKRedPacketClaimTipContent) new WKRedPacketClaimTipContent()
                .decodeMsg(new JSONObject(tip.encodeMsg().toString()));
        WKRedPacketClaimTipContent parceled = WKRedPacketClaimTipContent.CREATOR.createFromParcel(written(tip));
        // Both copies, from JSON and from Parcel, must agree field for field with the original.
        for (WKRedPacketClaimTipContent copy : new WKRedPacketClaimTipContent[]{decoded, parceled}) {
            assertEquals(1010, copy.type);
            assertEquals("Bob claimed your red packet", copy.content);
            assertEquals("u1001", copy.redPacketSenderUid);
            assertEquals("rp9", copy.packetId);
        }
        assertEquals("Bob claimed your red packet", tip.getDisplayContent());

        // Built with both arguments null: it displays as an empty string, still encodes a content
        // key, and writes packetId as an empty string rather than leaving it out.
        WKRedPacketClaimTipContent empty = new WKRedPacketClaimTipContent(null, null);
        assertEquals("", empty.getDisplayContent());
        assertTrue(empty.encodeMsg().has("content"));
        assertEquals("", empty.encodeMsg().getString("packetId"));
    }
}

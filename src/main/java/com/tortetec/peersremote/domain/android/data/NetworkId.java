/*
 * Immutable value that identifies a network connection by type and subtype, and optionally by
 * Wi-Fi address and network id. equals and hashCode use the same four fields, so two instances
 * built from equal values compare equal and can act as map or set keys. The Wi-Fi fields may be
 * null and are compared null-safely.
 */
package com.tortetec.peersremote.domain.android.data;

public class NetworkId {

    public final int type;

    public final int subtype;

    /**
     * May be null. equals counts two nulls as a match, and hashCode counts a null as 0.
     */
    public final Integer wifiIpAddress;

    public final Integer wifiNetworkId;

    public NetworkId(int type, int subtype, Integer wifiIpAddress, Integer wifiNetworkId) {
        this.type = type;
        this.subtype = subtype;
        this.wifiIpAddress = wifiIpAddress;
        this.wifiNetworkId = wifiNetworkId;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        if(obj != null && obj instanceof NetworkId) {
            NetworkId networkId = (NetworkId) obj;
            // The primitive fields compare with ==, and the boxed Wi-Fi fields go through the
            // null-safe helper, because == on Integer would compare references, not values.
            result = networkId.type == type
                    && networkId.subtype == subtype
                    && equals(networkId.wifiIpAddress, this.wifiIpAddress)
                    && equals(networkId.wifiNetworkId, this.wifiNetworkId)
                    ;
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier hash over the same fields that equals uses, which keeps equal
        // instances at equal hashes.
        int result = type;
        result = 31 * result + subtype;
        result = 31 * result + (wifiIpAddress != null ? wifiIpAddress.hashCode() : 0);
        result = 31 * result + (wifiNetworkId != null ? wifiNetworkId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "NetworkId{"
                + "type:" + type
                + ",subtype:" + subtype
                + ",ip:" + wifiIpAddress
                + ",netId:" + wifiNetworkId
                + '}';
    }

    /**
     * Null-safe equality: both null gives true, exactly one null gives false, otherwise the result
     * is a.equals(b). For example, (null, 5) counts one null and returns false, and (5, 5) counts
     * none and calls equals.
     */
    private static boolean equals(Object a, Object b) {
        int nullCount = 0;
        if(a == null) {
            ++nullCount;
        }
        if(b == null) {
            ++nullCount;
        }
        return nullCount == 0
                ? a.equals(b)
                : nullCount == 2
                ;
    }
}

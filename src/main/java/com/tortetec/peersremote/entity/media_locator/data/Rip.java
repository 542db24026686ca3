/*
 * Serializable value type for a rip; it declares no fields or methods.
 */
package com.tortetec.peersremote.entity.media_locator.data;

import java.io.Serializable;

public class Rip implements Serializable {
}

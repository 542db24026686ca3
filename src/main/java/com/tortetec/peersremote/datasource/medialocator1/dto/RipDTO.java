/*
 * Declares no fields, so Gson builds each rip as an empty object and drops its JSON content.
 */
package com.tortetec.peersremote.datasource.medialocator1.dto;

public class RipDTO {
}

/*
 * Holds a contractor id as a primitive int, so a missing JSON value reads as 0.
 */
package com.tortetec.peersremote.datasource.registry2.dto;

@SuppressWarnings("WeakerAccess")
public class ContractorDTO {

    public int contractorId;
}

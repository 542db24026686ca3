/*
 * Top-level reply of RegistryApiV2.whereAmI, with entries split into an apis list and a services
 * list.
 */
package com.tortetec.peersremote.datasource.registry2.dto;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public class WhereAmIResponse {

    public List<ApiDTO> apis;

    public List<ServiceDTO> services;
}

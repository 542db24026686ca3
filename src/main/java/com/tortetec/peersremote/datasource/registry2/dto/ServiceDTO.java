/*
 * One service from the registry, with its contractor, name, type and versions; unlike ApiDTO it is
 * not Serializable.
 */
package com.tortetec.peersremote.datasource.registry2.dto;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public class ServiceDTO {

    public ContractorDTO contractor;

    public String name;

    public String type;

    public List<ApiVersionDTO> apiVersions;
}

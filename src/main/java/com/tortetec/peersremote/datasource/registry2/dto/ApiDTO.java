/*
 * Serializable description of one API from the registry: its name, its type and its list of
 * versioned locations.
 */
package com.tortetec.peersremote.datasource.registry2.dto;

import java.io.Serializable;
import java.util.List;

public class ApiDTO implements Serializable {

    public String name;
    public String apiType;
    public List<ApiVersionDTO> apiVersions;
}

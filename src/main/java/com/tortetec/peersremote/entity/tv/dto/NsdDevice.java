/*
 * Groups discovered services under one device. Its name is set once, from the first service added,
 * through NsdNameUtil.nameWithoutOrdinal.
 */
package com.tortetec.peersremote.entity.tv.dto;

import com.tortetec.peersremote.entity.tv.util.NsdNameUtil;

import java.util.List;
import java.util.Vector;

public class NsdDevice {

    private String name = null;
    /**
     * A Vector, so adds are synchronized. getServices returns this live list.
     */
    private List<NsdService> services = new Vector<>();

    public void putService(NsdService service) {

        if (name == null) {
            name = NsdNameUtil.nameWithoutOrdinal(service.getName());
        }

        services.add(service);
    }

    public List<NsdService> getServices() {
        return services;
    }

    public String getName() {
        return name;
    }
}

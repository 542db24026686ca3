/*
 * Simple XML model of a named tag, compared by id alone, so tags with equal ids match in sets and
 * list lookups.
 */
package com.tortetec.peersremote.datasource.films2.dto;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class TagDTO implements Serializable{

    @Element(name = "Id", required = false)
    public long id;
    @Element(name = "Name", required = false)
    public String name;
    @Element(name = "Title", required = false)
    public String title;

    @Override
    public boolean equals(Object obj) {
        // The && chain binds before ||, so the result is true when the ids match or when
        // super.equals holds.
        return obj != null && obj instanceof TagDTO && id == ((TagDTO)obj).id || super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits; for example, id 2^32+1 gives 2^32, which truncates to
        // 0.
        return (int) (id ^ (id >>> 32));
    }
}

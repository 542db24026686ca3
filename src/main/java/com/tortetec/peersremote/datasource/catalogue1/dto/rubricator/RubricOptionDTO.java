/*
 * Gson model of a rubric option, holding its kind and the values it offers.
 */
package com.tortetec.peersremote.datasource.catalogue1.dto.rubricator;

import java.util.List;

public class RubricOptionDTO {

    public Long id;
    public String title;
    public RubricOptionTypeDTO type;
    public List<RubricOptionValueDTO> values;
}

/*
 * Turns a RubricatorDTO into an immutable Rubricator, walking the tree top-down: each rubric maps
 * its options, each option maps its values, and each rubric's subitems go back through rubrics, so
 * the nesting depth follows the data. Null entries in every list are dropped before mapping. The
 * hint and the option type cross from the DTO enums by constant name through valueOf.
 */
package com.tortetec.peersremote.entity.catalogue.mapper;

import com.tortetec.peersremote.datasource.catalogue1.dto.rubricator.RubricDTO;
import com.tortetec.peersremote.datasource.catalogue1.dto.rubricator.RubricOptionDTO;
import com.tortetec.peersremote.datasource.catalogue1.dto.rubricator.RubricOptionValueDTO;
import com.tortetec.peersremote.datasource.catalogue1.dto.rubricator.RubricatorDTO;
import com.tortetec.peersremote.entity.catalogue.data.ImmutableRubric;
import com.tortetec.peersremote.entity.catalogue.data.ImmutableRubricOption;
import com.tortetec.peersremote.entity.catalogue.data.ImmutableRubricOptionValue;
import com.tortetec.peersremote.entity.catalogue.data.ImmutableRubricator;
import com.tortetec.peersremote.entity.catalogue.data.Rubric;
import com.tortetec.peersremote.entity.catalogue.data.RubricOption;
import com.tortetec.peersremote.entity.catalogue.data.RubricOptionType;
import com.tortetec.peersremote.entity.catalogue.data.RubricOptionValue;
import com.tortetec.peersremote.entity.catalogue.data.RubricUIHint;
import com.tortetec.peersremote.entity.catalogue.data.Rubricator;
import com.tortetec.peersremote.entity.common.Mapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the catalogue's rubric tree. Missing texts become "", missing numbers 0, missing lists
 * empty, and a missing or unknown hint or option type UNKNOWN.
 */
public class RubricatorMapper extends Mapper<RubricatorDTO, Rubricator> {

    @Override
    public Rubricator map(RubricatorDTO dto) {
        // The dto itself must be non-null; only its fields get defaults.
        return ImmutableRubricator.builder()
                .items(rubrics(dto.items))
                .skipped(notEmpty(dto.skipped, 0))
                .totalCount(notEmpty(dto.totalCount, 0))
                .build();
    }

    /**
     * Public so SelectionPageMapper can map an item's related rubrics. Returns a new mutable list
     * in input order without null entries, e.g. [r1, null, r2] gives two rubrics and a null input
     * gives an empty list.
     */
    public List<Rubric> rubrics(List<RubricDTO> dtos) {
        List<Rubric> rubrics = new ArrayList<>();
        for (RubricDTO dto : removeNulls(dtos)) {
            rubrics.add(rubric(dto));
        }
        return rubrics;
    }

    private Rubric rubric(RubricDTO dto) {
        List<RubricOption> options = new ArrayList<>();
        for (RubricOptionDTO option : removeNulls(dto.options)) {
            options.add(option(option));
        }
        // A null hint maps straight to UNKNOWN; any other hint is looked up by the same constant
        // name in RubricUIHint. Subitems recurse through rubrics, so they get the same
        // null-dropping and defaults, and a null subitems list ends the branch with an empty list.
        return ImmutableRubric.builder()
                .id(notEmpty(dto.id, 0L))
                .title(notEmpty(dto.title, ""))
                .uiHint(dto.uiHint == null ? RubricUIHint.UNKNOWN : RubricUIHint.valueOf(dto.uiHint.name()))
                .options(options)
                .subitems(rubrics(dto.subitems))
                .build();
    }

    private RubricOption option(RubricOptionDTO dto) {
        List<RubricOptionValue> values = new ArrayList<>();
        for (RubricOptionValueDTO value : removeNulls(dto.values)) {
            // A missing selectedByDefault counts as false, so an option with no flags has nothing
            // preselected.
            values.add(ImmutableRubricOptionValue.builder()
                    .title(notEmpty(value.title, ""))
                    .value(notEmpty(value.value, ""))
                    .isSelectedByDefault(notEmpty(value.selectedByDefault, false))
                    .build());
        }
        // The option type follows the same rule as the rubric hint: null gives UNKNOWN, otherwise
        // the constant of the same name.
        return ImmutableRubricOption.builder()
                .id(notEmpty(dto.id, 0L))
                .title(notEmpty(dto.title, ""))
                .type(dto.type == null ? RubricOptionType.UNKNOWN : RubricOptionType.valueOf(dto.type.name()))
                .values(values)
                .build();
    }
}

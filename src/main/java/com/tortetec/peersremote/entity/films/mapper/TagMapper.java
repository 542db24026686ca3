/*
 * Copies a tag DTO into an immutable Tag, keeping id and name as given and passing the title
 * through notEmpty with an empty-string default.
 */
package com.tortetec.peersremote.entity.films.mapper;

import com.tortetec.peersremote.datasource.films2.dto.TagDTO;
import com.tortetec.peersremote.entity.common.Mapper;
import com.tortetec.peersremote.entity.films.data.ImmutableTag;
import com.tortetec.peersremote.entity.films.data.Tag;

public class TagMapper extends Mapper<TagDTO, Tag> {

    @Override
    public Tag map(TagDTO tagDTO) {
        return ImmutableTag.builder()
                .id(tagDTO.id)
                .name(tagDTO.name)
                .title(notEmpty(tagDTO.title, ""))
                .build();
    }

}

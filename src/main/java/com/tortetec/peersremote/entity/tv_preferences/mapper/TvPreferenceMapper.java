/*
 * Converts between the stored TvPreferenceDTO and the TvPreference value in both directions,
 * copying name, alias and last address field by field.
 */
package com.tortetec.peersremote.entity.tv_preferences.mapper;

import com.tortetec.peersremote.entity.common.Mapper;
import com.tortetec.peersremote.entity.tv_preferences.data.ImmutableTvPreference;
import com.tortetec.peersremote.entity.tv_preferences.data.TvPreference;
import com.tortetec.peersremote.entity.tv_preferences.dto.TvPreferenceDTO;

public class TvPreferenceMapper extends Mapper<TvPreferenceDTO, TvPreference> {
  @Override
  public TvPreference map(TvPreferenceDTO item) {
    // Name and alias pass through the inherited notEmpty helper with "" as its second argument,
    // while the address is copied as is.
    return ImmutableTvPreference.builder()
        .tvName(notEmpty(item.tvName, ""))
        .userSpecifiedAlias(notEmpty(item.alias, ""))
        .lastTvAddress(item.address)
        .build();
  }

  @Override
  public TvPreferenceDTO reverseMap(TvPreference item) {
    // The reverse mapping copies values back unchanged, with no notEmpty step.
    final TvPreferenceDTO dto = new TvPreferenceDTO();
    dto.tvName = item.tvName();
    dto.alias = item.userSpecifiedAlias();
    dto.address = item.lastTvAddress();
    return dto;
  }
}

/*
 * Plain mutable holder for a TV's name, alias and last network address.
 */
package com.tortetec.peersremote.entity.tv_preferences.dto;

import com.tortetec.peersremote.entity.tv.dto.NetworkAddress;

public class TvPreferenceDTO {
  public String tvName;
  public String alias;
  public NetworkAddress address;
}

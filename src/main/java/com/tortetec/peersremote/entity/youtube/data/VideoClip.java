/*
 * Serializable read-only view of a video clip: a required id, title, description and duration,
 * plus three nullable image strings.
 */
package com.tortetec.peersremote.entity.youtube.data;

import android.support.annotation.Nullable;

import java.io.Serializable;

import org.immutables.value.Value;

@Value.Immutable
public interface VideoClip extends Serializable {
  String id();

  String title();

  @Nullable
  String imageDefault();

  @Nullable
  String imageHigh();

  @Nullable
  String imageMedium();

  String description();

  String duration();
}

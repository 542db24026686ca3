/*
 * Builds MediaGuideRepository objects for the Toothpick injector: createInstance resolves the
 * registry repository and both mappers from the target scope and passes them to the constructor.
 */
package com.tortetec.peersremote.entity.media_guide;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MediaGuideRepository$$Factory implements Factory<com.tortetec.peersremote.entity.media_guide.MediaGuideRepository> {
  @Override
  public com.tortetec.peersremote.entity.media_guide.MediaGuideRepository createInstance(Scope scope) {
    // The target scope is the requesting scope itself, so all three dependencies are looked up
    // where the repository was asked for.
    Scope targetScope = getTargetScope(scope);
    com.tortetec.peersremote.entity.registry.RegistryRepository registryRepository = targetScope.getInstance(com.tortetec.peersremote.entity.registry.RegistryRepository.class);
    com.tortetec.peersremote.entity.media_guide.mapper.TelecastMapper telecastMapper = targetScope.getInstance(com.tortetec.peersremote.entity.media_guide.mapper.TelecastMapper.class);
    com.tortetec.peersremote.entity.media_guide.mapper.ChannelMapper channelMapper = targetScope.getInstance(com.tortetec.peersremote.entity.media_guide.mapper.ChannelMapper.class);
    com.tortetec.peersremote.entity.media_guide.MediaGuideRepository mediaGuideRepository = new com.tortetec.peersremote.entity.media_guide.MediaGuideRepository(registryRepository, telecastMapper, channelMapper);
    return mediaGuideRepository;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  // Both flags are false, so the injector is not told to bind or reuse the result; createInstance
  // builds a new repository on every call.
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}

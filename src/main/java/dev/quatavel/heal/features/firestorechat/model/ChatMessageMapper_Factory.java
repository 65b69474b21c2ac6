/*
 * Dagger factory for ChatMessageMapper, which needs no dependencies: create() returns one shared
 * factory held in InstanceHolder, while get() and newInstance() build a new mapper on every call.
 */
package dev.quatavel.heal.features.firestorechat.model;

import dagger.internal.Factory;

public final class ChatMessageMapper_Factory implements Factory<ChatMessageMapper> {
  @Override
  public ChatMessageMapper get() {
    return newInstance();
  }

  public static ChatMessageMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChatMessageMapper newInstance() {
    return new ChatMessageMapper();
  }

  /**
   * The holder class is loaded only when create() first reads INSTANCE, so the shared factory is
   * built lazily.
   */
  public static final class InstanceHolder {
    private static final ChatMessageMapper_Factory INSTANCE = new ChatMessageMapper_Factory();

    private InstanceHolder() {
    }
  }
}

/*
 * Common base type returned by every semantic rule.
 */
package com.tortetec.peersremote.domain.speech.recognition.semantic.data;

public abstract class VoiceCommand {


}

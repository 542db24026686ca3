package com.tortetec.peersremote.domain.speech.recognition.semantic.command;

import com.tortetec.peersremote.domain.speech.recognition.semantic.data.VoiceCommand;

/**
 * Команда, когда коммандная фраза не определена
 */
public class UnknownCommand extends VoiceCommand {

}

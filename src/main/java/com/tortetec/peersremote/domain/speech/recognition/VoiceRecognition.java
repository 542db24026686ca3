/*
 * Recognizes a voice command from text by running four analyzers in a fixed chain: morphological,
 * lexical, syntactic and semantic, each taking the previous one's output. The constructor builds
 * that chain once from fixed lists of word generators and rules. After that the instance holds
 * nothing that changes between calls. recognize wraps one pass in an Observable and logs the text
 * and the result to VoiceAnalytics.
 */
package com.tortetec.peersremote.domain.speech.recognition;

import com.tortetec.peersremote.domain.analytics.VoiceAnalytics;
import com.tortetec.peersremote.domain.speech.recognition.lexis.LexicalAnalyzer;
import com.tortetec.peersremote.domain.speech.recognition.lexis.data.Lexeme;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.BackwardWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.BeginningWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.ChannelWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.DoItWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.DownVolumeWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.DownWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.EpisodeWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.FilmWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.ForwardWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.LastWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.MinutesWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.NextWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.NumberWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.OffWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.OnWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.PauseWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.PlayWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.PrepositionWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.PrevWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.PutWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.RewindWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.SeasonWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.SecondsWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.SerialWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.SoundWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.StopWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.TakeItOfWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.UpVolumeWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.UpWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.WatchWord;
import com.tortetec.peersremote.domain.speech.recognition.morphology.MorphologicalAnalyzer;
import com.tortetec.peersremote.domain.speech.recognition.semantic.SemanticAnalyzer;
import com.tortetec.peersremote.domain.speech.recognition.semantic.data.SemanticRule;
import com.tortetec.peersremote.domain.speech.recognition.semantic.data.VoiceCommand;
import com.tortetec.peersremote.domain.speech.recognition.semantic.rule.ControllerCommandRule;
import com.tortetec.peersremote.domain.speech.recognition.semantic.rule.QueryCommandRule;
import com.tortetec.peersremote.domain.speech.recognition.semantic.rule.RewindCommandRule;
import com.tortetec.peersremote.domain.speech.recognition.semantic.rule.UnknownCommandRule;
import com.tortetec.peersremote.domain.speech.recognition.semantic.rule.WatchChannelCommandRule;
import com.tortetec.peersremote.domain.speech.recognition.semantic.rule.WatchFilmCommandRule;
import com.tortetec.peersremote.domain.speech.recognition.syntax.SyntacticAnalyzer;
import com.tortetec.peersremote.domain.speech.recognition.syntax.data.SyntacticRule;
import com.tortetec.peersremote.domain.speech.recognition.syntax.rule.ControllerPhraseRule;
import com.tortetec.peersremote.domain.speech.recognition.syntax.rule.QueryPhraseRule;
import com.tortetec.peersremote.domain.speech.recognition.syntax.rule.RewindPhraseRule;
import com.tortetec.peersremote.domain.speech.recognition.syntax.rule.WatchChannelPhraseRule;
import com.tortetec.peersremote.domain.speech.recognition.syntax.rule.WatchFilmPhraseRule;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

/**
 * Turns a spoken phrase into a command: the text is split into morphemes, each becomes a word or
 * a plain lexeme, the words form a phrase, and the phrase maps to a command.
 */
public class VoiceRecognition {

    /**
     * Receives each recognized command together with its source text. It is the only injected
     * dependency.
     */
    private final VoiceAnalytics voiceAnalytics;
    /**
     * Takes no arguments, so it is created here instead of being injected.
     */
    private final MorphologicalAnalyzer morphologicalAnalyzer = new MorphologicalAnalyzer();
    /**
     * Built in the constructor from the ordered list of word generators.
     */
    private final LexicalAnalyzer lexicalAnalyzer;
    /**
     * Built from the phrase rules listed in the constructor.
     */
    private final SyntacticAnalyzer syntacticAnalyzer;
    /**
     * Built from the semantic rules. Its result is what recognize emits.
     */
    private final SemanticAnalyzer semanticAnalyzer;

    /**
     * Toothpick calls this through VoiceRecognition$$Factory with the VoiceAnalytics from the
     * scope. All the analyzer setup below runs again on each construction.
     */
    @Inject
    public VoiceRecognition(VoiceAnalytics voiceAnalytics) {
        // Stored first. The analyzers below are built only from fixed lists and do not depend on
        // it.
        this.voiceAnalytics = voiceAnalytics;
        // The forms of no two words share a stem, so the order only puts numbers first.
        List<Func1<String, Lexeme>> lexemeGenerators = Arrays.asList(
                NumberWord::new, WatchWord::new, OnWord::new, OffWord::new, PlayWord::new,
                PauseWord::new, PutWord::new, TakeItOfWord::new, PrepositionWord::new, StopWord::new,
                NextWord::new, PrevWord::new, EpisodeWord::new, SeasonWord::new, SerialWord::new,
                FilmWord::new, ChannelWord::new, LastWord::new, UpVolumeWord::new,
                DownVolumeWord::new, DoItWord::new, UpWord::new, DownWord::new, SoundWord::new,
                RewindWord::new, ForwardWord::new, BackwardWord::new, SecondsWord::new,
                MinutesWord::new, BeginningWord::new);
        // A word class takes effect only once its constructor reference is in this list.
        lexicalAnalyzer = new LexicalAnalyzer(0.99f, lexemeGenerators);
        // Playback words come before the watch phrases ("включи звук" is no channel), channels
        // before films, and any other phrase is a query.
        List<SyntacticRule> syntacticRules = Arrays.asList(
                new ControllerPhraseRule(), new RewindPhraseRule(), new WatchChannelPhraseRule(),
                new WatchFilmPhraseRule(), new QueryPhraseRule());
        // The rules reach the analyzer in the order listed above, which the note on that list
        // relies on.
        syntacticAnalyzer = new SyntacticAnalyzer(syntacticRules);
        // The command rules follow the phrase rules in the same order, one for each.
        // UnknownCommandRule is the sixth and last entry and has no phrase rule of its own.
        List<SemanticRule> semanticRules = Arrays.asList(
                new ControllerCommandRule(), new RewindCommandRule(), new WatchChannelCommandRule(),
                new WatchFilmCommandRule(), new QueryCommandRule(), new UnknownCommandRule());
        semanticAnalyzer = new SemanticAnalyzer(semanticRules);
    }

    /**
     * fromCallable defers the work, so nothing is analyzed until subscription. Each subscription
     * analyzes the text again on the subscriber's thread and logs again. An exception from any
     * analyzer reaches onError and is not logged.
     */
    public Observable<VoiceCommand> recognize(String text) {
        return Observable.fromCallable(() -> analyze(text))
                .doOnNext(command -> voiceAnalytics.logRecognition(text, command));
    }

    /**
     * The nesting fixes the order. Morphemes from the text feed the lexical analyzer, its lexemes
     * feed the syntactic analyzer, and its phrase feeds the semantic analyzer, whose command is
     * returned.
     */
    private VoiceCommand analyze(String text) {
        return semanticAnalyzer.analyze(
                syntacticAnalyzer.analyze(
                        lexicalAnalyzer.analyze(
                                morphologicalAnalyzer.analyze(text))));
    }
}

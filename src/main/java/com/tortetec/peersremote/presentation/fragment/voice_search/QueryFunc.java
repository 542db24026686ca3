/*
 * Stateless RxJava Func1 that reads the query from each QueryCommand it receives.
 */
package com.tortetec.peersremote.presentation.fragment.voice_search;

import com.tortetec.peersremote.domain.speech.recognition.semantic.command.QueryCommand;

import rx.functions.Func1;

final class QueryFunc implements Func1 {
   /**
    * Holds no state, so lambdaFactory$ hands this one object to every caller.
    */
   private static final QueryFunc instance = new QueryFunc();

   private QueryFunc() {
   }

   public static Func1 lambdaFactory$() {
      return instance;
   }

   /**
    * Non-QueryCommand values fail the cast.
    */
   public Object call(Object value) {
      return ((QueryCommand)value).query();
   }
}

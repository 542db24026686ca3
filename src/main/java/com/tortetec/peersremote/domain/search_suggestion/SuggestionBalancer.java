/*
 * Splits a fixed number of suggestion slots among four kinds, always in the order film, channel,
 * telecast, YouTube. calculate first grants each kind the smaller of its target and what is
 * available. It then hands out the remaining slots one at a time to the kind with the lowest
 * increasingCost. The steps share one mutable list of remaining availability.
 */
package com.tortetec.peersremote.domain.search_suggestion;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.List;

class SuggestionBalancer {

    /**
     * Four counts in the fixed order that toList and fromList use; the same type serves as both a
     * target and an availability.
     */
    public static class Count {
        final int filmCount;
        final int channelCount;
        final int telecastCount;
        final int youtubeCount;
        public Count(int filmCount, int channelCount, int telecastCount, int youtubeCount) {
            this.filmCount = filmCount;
            this.channelCount = channelCount;
            this.telecastCount = telecastCount;
            this.youtubeCount = youtubeCount;
        }
    }


    /**
     * Example: target 1,1,1,1 and available 0,0,0,3 gives a first pass of 0,0,0,1, with 2 videos
     * left and 3 slots missing. The extra slots go to videos at cost 0 and then 2; the third finds
     * nothing available and stops, returning 0,0,0,3. The result never totals more than the
     * target.
     */
    public Count calculate(Count target, Count avaliable) {
        List<Integer> targetList = toList(target);
        List<Integer> avaliableList = toList(avaliable);

        // begin assign as much as possible
        List<Integer> resultList =  Stream.zip(Stream.of(targetList), Stream.of(avaliableList), (t,a) -> Math.min(t,a)).collect(Collectors.toList());
        for (int position = 0; position < resultList.size(); position++) {
            // This is the availability left after the first pass; it is never negative, because
            // each result is at most its available count.
            avaliableList.set(position, avaliableList.get(position) - resultList.get(position));
        }

        final int targetTotalSize = count(targetList);
        final int resultTotalSize = count(resultList);
        final int difference = targetTotalSize - resultTotalSize;

        // hand out the missing slots one by one to the cheapest category
        increase(difference, resultList, targetList, avaliableList);

        return fromList(resultList);
    }

    private void increase(final int iterationCount, List<Integer> resultList, final List<Integer> targetList, final List<Integer> availableList) {
        for (int index = 0; index < iterationCount; index++) {
            int increasePosition = Stream.range(0,resultList.size()).sortBy(position -> increasingCost(resultList.get(position), targetList.get(position), availableList.get(position))).findFirst().get();
            // A kind with nothing left has the maximum cost, so picking one means every kind is
            // used up and no further slot can be filled.
            if (availableList.get(increasePosition)<=0) break;
            else {
                availableList.set(increasePosition, availableList.get(increasePosition)-1);
                resultList.set(increasePosition, resultList.get(increasePosition)+1);
            }
        }
    }

    /**
     * Cost is 0 while a kind is at or under its target, so its first slot beyond the target is
     * free. After that the cost grows with the ratio to the target: current 2 over target 1 costs
     * 2, and current 3 costs 3.
     */
    private float increasingCost(int currentValue, int target, int available) {
        return   available==0
                ? Float.MAX_VALUE
                : currentValue <= target
                    ? 0
                    : (currentValue+1)/(float)target-1;
    }




    // Util methods -------------------------------------------------------------------------------
    private List<Integer> toList(Count count) {
        return Stream.of(
                    count.filmCount,
                    count.channelCount,
                    count.telecastCount,
                    count.youtubeCount)
                .collect(Collectors.toList());
    }

    private Count fromList(List<Integer> list) {
        // Rejects any list that does not hold exactly four counts.
        if (list.size()!=4) throw new IllegalArgumentException();
        return new Count(list.get(0), list.get(1), list.get(2), list.get(3));
    }


    private int count(List<Integer> collection) {
        // Sums the counts; an empty list sums to 0.
        return Stream
                .of(collection)
                .reduce((integers, integers2) -> integers+integers2)
                .orElse(0);
    }
}

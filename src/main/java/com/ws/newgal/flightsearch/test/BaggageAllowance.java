/*
 * Baggage allowance for a fare: a count of pieces and a maximum weight, each returned as set.
 */
package com.ws.newgal.flightsearch.test;

public class BaggageAllowance {
        /**
         * A primitive int, so it reads as 0 when never set, while maxWeight stays null. A zero
         * count therefore cannot be told apart from a missing one.
         */
        private int numberOfPieces;

        /**
         * Kept as a string, so any unit text stays with the value.
         */
        private String maxWeight;

        public int getNumberOfPieces ()
        {
            return numberOfPieces;
        }

        public void setNumberOfPieces (int numberOfPieces)
        {
            this.numberOfPieces = numberOfPieces;
        }

        public String getMaxWeight ()
        {
            return maxWeight;
        }

        public void setMaxWeight (String maxWeight)
        {
            this.maxWeight = maxWeight;
        }

        @Override
        public String toString()
        {
            return "BaggageAllowance [numberOfPieces=" + numberOfPieces + ", maxWeight=" + maxWeight + "]";
        }
    }

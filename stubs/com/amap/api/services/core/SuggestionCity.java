// Stand-in for the AMap search service: a city where the keyword has places, offered when the searched city has none
// (only how many there are is read here).
package com.amap.api.services.core;

/**
 * Empty here; AMap's SuggestionCity carries the city's name and codes.
 */
public class SuggestionCity {
}

package org.belnolix.bemko.mastermind.model;

/**
 * ID of a single {@code Solution}. Each object is equal only to itself,
 * so a new solution always has a new ID.
 */
class SolutionID {
}

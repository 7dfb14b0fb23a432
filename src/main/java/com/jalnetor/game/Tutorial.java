/*
 * Declares an empty Tutorial class with no fields or methods.
 */
package com.jalnetor.game;

public class Tutorial {
}

/*
 * Empty type passed to hasEventComming; it carries no data.
 */
package com.solrinor.lib.eventbus;

public class EventCenter {
}

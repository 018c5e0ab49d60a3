/*
 * Empty final class whose only content is its name.
 */
package ru.renmevia.socpayment;

public final class MainApplication_ComponentTreeDeps {}

package entity

/**
 * Supertype of [app.di.ComponentProvider]; no caller tells what it holds, so it declares nothing.
 */
interface EntityTopLayout

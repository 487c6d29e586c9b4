/*
 * Public empty interface extending HiltViewModelEntryPoint, adding no methods.
 */
package viewmodel;

public interface HiltViewModelFactoryEntryPoint extends HiltViewModelEntryPoint {}

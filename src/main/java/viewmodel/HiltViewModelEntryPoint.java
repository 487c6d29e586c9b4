/*
 * Empty marker type; DelegatingViewModelFactory.create requests it through EntryPoints.get.
 */
package viewmodel;

interface HiltViewModelEntryPoint {}

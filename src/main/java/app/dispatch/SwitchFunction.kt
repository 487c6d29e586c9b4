package app.dispatch

import android.content.Context
import android.util.Log
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.p_2
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.annotations.AnnotationsRef
import app.builtins.Anon
import app.builtins.BuiltInsPackage
import app.builtins.CloneableFactory
import app.builtins.ModuleHolder
import app.collections.SettingsLambda
import app.callbacks.ConversationFragmentBase
import app.descriptorimpl.Descriptor
import app.descriptors.AnnotatedHandle
import app.descriptors.ClassOwner
import app.descriptors.ConstructorHandle
import app.descriptors.FunctionHandle
import app.descriptors.Kind
import app.descriptors.Modality
import app.deserialization.DeserializationComponentsRef
import app.deserialization.MemberDeserializerRef
import app.deserialized.DeserializedClassRef
import app.failures.ReflectionError
import app.fallback.MissingClasses
import app.fqnames.BuiltInNameRef
import app.inlining.InlineClassChecks
import app.javadescriptors.OuterHolder
import app.javadescriptors.PackageFragmentRef
import app.javadescriptors.PackageScopeHolder
import app.javamodel.JavaPackageRef
import app.javaresolve.PackageResolver
import app.javaresolve.ParameterResolver
import app.javaresolve.ResolverComponents
import app.logsupport.LogSupport
import app.logtrees.LogTrees
import app.lookup.ClassLookup
import app.mapping.ClassMapper
import app.names.Identifier
import app.nametables.NameTable
import app.ordering.LevelOrder
import app.protos.EnumEntryProto
import app.protos.ProtoMessage
import app.qualifiers.QualifierTable
import app.realmstore.OpenedRealm
import app.realmstore.RealmOwner
import app.realmstore.StoreConfigurationImpl
import app.records.RecordEntry
import app.reflection.ArgumentJavaType
import app.reflection.JavaTypeArguments
import app.reflection.OwnerHolder
import app.reflection.SignatureMapper
import app.reflection.TypeRef
import app.render.RenderLambdas
import app.resolve.DescriptorLookup
import app.resolvecontext.Wrapper
import app.sdp.toProto
import app.signals.TransportTarget
import app.tasks.SwitchRunnable
import app.transform2.Owner
import app.transport.ChannelHolder
import app.transport.PeerHolder
import app.transport.PublisherObserver
import app.types.SupertypeChecker
import app.types.TypeConstructorRef
import com.teldalio.teldalio.fragments.main.EditGroupFragment
import com.teldalio.teldalio.models.Contact
import com.teldalio.teldalio.utils.showProgressBar
import io.ktor.client.engine.cio.d_2
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.r_2
import io.realm.kotlin.internal.interop.realmcJNI
import java.io.File
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlinx.coroutines.launch
import livekit.LivekitRtc
import livekit.org.webrtc.DataChannel
import livekit.org.webrtc.IceCandidate
import livekit.org.webrtc.SessionDescription

/**
 * Shared body for many small lambdas; [kind] selects the behaviour and
 * [first] and [second] hold the captured values.
 */
class SwitchFunction(val kind: Int, val first: Any?, val second: Any?) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Dispatches on kind. Each branch casts first and second to the types that kind expects, so a
     * mismatched pair fails with ClassCastException at the cast. Kinds 15, 27 and 28, and any kind
     * without a branch here, are handed to invokeList, so their result is always a List.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> (first as Context).let {
                val next = second as ConfigName
                val configName = next.name
                // Kind 0 resolves the file against the application context's filesDir. For
                // example, the name "settings" gives filesDir/datastore/settings.preferences_pb.
                File(it.applicationContext.filesDir, "datastore/${"${configName}.preferences_pb"}")
            }
            1 -> (first as p_2).let {
                // This logs only when FragmentManager's verbose logging is switched on. The call
                // below runs either way.
                if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) Log.v("FragmentManager", "Animating to start")
                // The !! throws NullPointerException if q is null. The runnable passed along is
                // SwitchRunnable kind 3, which captures this holder and the ViewGroup.
                it.f.d(it.q!!, SwitchRunnable(3, it, second as ViewGroup))
                Unit
            }
            // Kind 2 prefers the supplied extras. When the function is non-null and returns
            // non-null extras, invoke returns them at once through a non-local return. If either
            // is null, it falls back to the activity's defaultViewModelCreationExtras.
            2 -> (first as Function0<CreationExtras?>?).let {
                if (it != null) {
                    val invoke = it.invoke()
                    if (invoke != null) return invoke
                }
                (second as ComponentActivity).defaultViewModelCreationExtras
            }
            3 -> (first as ConversationFragmentBase).let {
                // Kind 3 hands the record's value, not the RecordEntry itself, to the static
                // applyRecord together with the fragment.
                ConversationFragmentBase.applyRecord(it, (second as RecordEntry).value)
                Unit
            }
            4 -> (first as EditGroupFragment).let {
                // Kind 4 shows the progress bar right away, on the calling thread. The removal
                // runs in a coroutine on viewModelScope, so invoke returns Unit before the member
                // is removed. The work is cancelled if the view model's scope is cancelled first.
                it.showProgressBar()
                val model = it.viewModel
                val member = second as Contact
                model.viewModelScope.launch { model.removeMember(member) }
                Unit
            }
            5 -> (first as d_2).let {
                val key = second as String
                // Kind 5 needs second to be a String key. Any other type fails at the cast before
                // remove is called.
                it.Y.remove(key)
                Unit
            }
            7 -> (first as PeerHolder).let {
                when {
                    // Kind 7 adds the candidate to the connection only when a remote description
                    // is set and the holder is not closed. In every other case the candidate is
                    // queued in pending. Either call's return value is the result of invoke.
                    it.connection.remoteDescription != null && !it.closed -> it.connection.addIceCandidate(second as IceCandidate)
                    else -> it.pending.add(second as IceCandidate)
                }
            }
            8 -> (first as PeerHolder).let {
                when {
                    // Kind 8 runs the callback only while the holder is not connected and returns
                    // the callback's result. When the holder is connected, it returns null and the
                    // callback never runs.
                    !it.isConnected() -> (second as Function0<*>)()
                    else -> null
                }
            }
            9 -> (first as IceCandidate?).let {
                // Kind 9 does nothing with a null candidate: nothing is logged, nothing is sent,
                // and it returns Unit. A non-null candidate is sent with the PUBLISHER target.
                if (it != null) {
                    // Verbose log, only when the level allows it and a tree is planted
                    if (LevelOrder.compare(1, 7) >= 0 && LogTrees.treeCount() > 0) {
                        it.toString()
                        LogSupport.verbose(arrayOf<Any?>())
                    }
                    (second as PublisherObserver).client.sendIce(it, TransportTarget.PUBLISHER)
                }
                Unit
            }
            10 -> (first as PublisherObserver).let {
                // This local shadows the second property, so toProto below gets the cast
                // SessionDescription. That description is sent as the offer of a new
                // SignalRequest.
                val second = second as SessionDescription
                it.client.send(LivekitRtc.SignalRequest.newBuilder().apply {
                    offer = (second).toProto()
                }.build())
                Unit
            }
            // Kind 11 does not call anything when callback is null and then yields null. Otherwise
            // it yields the callback's own result.
            11 -> (first as ChannelHolder).let { it.callback?.invoke(second as DataChannel) }
            12 -> (first as ChannelHolder).let {
                val candidate = second as IceCandidate?
                // Verbose log, only when the level allows it and a tree is planted
                if (LevelOrder.compare(1, 7) >= 0 && LogTrees.treeCount() > 0) {
                    candidate.toString()
                    LogSupport.verbose(arrayOf<Any?>())
                }
                // Unlike kind 9, a null candidate is not filtered out here. It is passed on to
                // sendIce with the SUBSCRIBER target.
                it.client.sendIce(candidate, TransportTarget.SUBSCRIBER)
                Unit
            }
            13 -> (first as StoreConfigurationImpl).let {
                // Kind 13 wraps a new native config, runs it through configInitializer, and
                // requires the result to be a NativePointer. The realm pointer is the first
                // element of what r_2.k returns when given that pointer and the scheduler's
                // dispatcher pointer.
                val pointer = it.configInitializer(LongPointerWrapper(realmcJNI.realm_config_new())) as NativePointer<*>
                val owner = second as RealmOwner
                val realmPointer = r_2.k(pointer, owner.scheduler.dispatcherPointer).first as NativePointer<*>
                OpenedRealm(owner, realmPointer)
            }
            14 -> (first as OwnerHolder).let {
                // Kind 14 must find exactly one member of the container whose mapped JVM signature
                // equals the holder's signature. The hint "<init>" searches the constructors; any
                // other hint searches the functions with that name.
                val container = it.container
                val hint = second as String
                val signature = it.signature
                val members: Collection<*>
                val matching: List<Any?>
                if (hint == "<init>") {
                    members = container.constructorDescriptors().toList()
                    matching = members.filter { member ->
                        val descriptor = member as ConstructorHandle
                        // Primary constructors of inline classes carry the class in their JVM signature
                        val memberSignature = if (descriptor.isPrimary() && InlineClassChecks.isInlineClass(descriptor.containingDeclaration())) {
                            // For a primary constructor of an inline class, the mapped signature
                            // must have the form constructor-impl(...)V, otherwise require throws
                            // IllegalArgumentException. The trailing V is then replaced by
                            // ClassMapper's mapping of the class id. For example,
                            // constructor-impl(I)V becomes constructor-impl(I) followed by that
                            // mapping. classIdOf must not return null here.
                            val raw = SignatureMapper.mapSignature(descriptor).asString()
                            require(raw.startsWith("constructor-impl") && raw.endsWith(")V")) { "Invalid signature of $descriptor: $raw" }
                            raw.removeSuffix("V") + ClassMapper.mapClass(DescriptorLookup.classIdOf(descriptor.containingDeclaration())!!.asString())
                        } else {
                            SignatureMapper.mapSignature(descriptor).asString()
                        }
                        memberSignature == signature
                    }
                } else {
                    members = container.functionsNamed(Identifier.of(hint))
                    matching = members.filter { member -> SignatureMapper.mapSignature(member as FunctionHandle).asString() == signature }
                }
                // Finding no match and finding several matches both fail. The message lists every
                // member that was searched, rendered with descriptorText, one per line, or says
                // "no members found" if the search had none.
                if (matching.size != 1) {
                    val allMembers = members.joinToString("\n", transform = RenderLambdas.descriptorText as (Any?) -> CharSequence)
                    throw ReflectionError(
                        "Function '$hint' (JVM signature: $signature) not resolved in $container:" +
                            if (allMembers.isEmpty()) " no members found" else "\n$allMembers",
                        2
                    )
                }
                // single() cannot fail at this point, because the check above guarantees exactly
                // one match.
                matching.single() as FunctionHandle
            }
            15 -> invokeList()
            16 -> {
                val second = second as Map<*, *>
                // Kind 16 renders an annotation as '@', then the canonical class name, then the
                // entries joined by ", " inside parentheses. An empty map still writes the
                // parentheses, for example "@pkg.Foo()".
                buildString {
                    append('@')
                    append((first as Class<*>).canonicalName)
                    second.entries.joinTo(this, ", ", "(", ")", transform = RenderLambdas.annotationArgument as (Map.Entry<*, *>) -> CharSequence)
                }
            }
            // Kind 17 builds an abstract interface descriptor named cloneableName. It is contained
            // in the provider's result for source, and its only supertype is the built-ins Any
            // type. The same Owner is used for the descriptor and for its Anon scope.
            17 -> (first as CloneableFactory).let {
                val containing = (it.provider)(it.source)
                val supertypes = listOf(it.source.builtIns().anyType())
                val second = second as Owner
                Descriptor(containing, CloneableFactory.cloneableName, Modality.ABSTRACT, Kind.INTERFACE, supertypes, second).apply {
                    // Because this runs inside apply, the descriptor is initialized before it is
                    // returned, so callers never see it uninitialized.
                    initialize(Anon(second, this), emptySet(), null)
                }
            }
            18 -> (first as ModuleHolder).let {
                // Kind 18 gives the package a SettingsLambda of kind 9 that captures this holder.
                BuiltInsPackage(it.builtInsModule, second as Owner, SettingsLambda(it, 9))
            }
            19 -> (first as BuiltInsPackage).let {
                // Kind 19 looks up the cloneable class id in the settings' owner module and
                // returns the found class's default type. The MissingClasses argument is built
                // from the given Owner and the same module.
                val module = it.settings().ownerModule
                ClassLookup.findNonGenericClass(
                    module,
                    CloneableFactory.cloneableClassId,
                    MissingClasses(second as Owner, it.settings().ownerModule)
                ).defaultType()
            }
            20 -> (first as OuterHolder).let {
                val second = second as ClassOwner
                val context = it.context
                // Every field is passed over unchanged, so the new ResolverComponents holds the
                // same values as the context's components but is a separate instance.
                val components = context.components as ResolverComponents
                // Fresh components for the copied descriptor
                val copy = ResolverComponents(
                    components.storage,
                    components.finder,
                    components.classFinder,
                    components.descriptorResolver,
                    components.signaturePropagator,
                    components.errorReporter,
                    components.propertyEvaluator,
                    components.samResolver,
                    components.sourceFactory,
                    components.moduleResolver,
                    components.partProvider,
                    components.loopChecker,
                    components.lookupTracker,
                    components.module,
                    components.reflectionTypes,
                    components.qualifierResolver,
                    components.enhancement,
                    components.classesTracker,
                    components.settings,
                    components.typeChecker,
                    components.enhancementState,
                    components.javaModuleResolver
                )
                // The new holder keeps this holder's containing declaration and jClass. Only the
                // ClassOwner taken from second is new.
                OuterHolder(
                    Wrapper(copy, context.resolver as ParameterResolver, context.qualifiers as Lazy<*>),
                    it.containingDeclaration(),
                    it.jClass,
                    second
                )
            }
            22 -> (first as Wrapper).let {
                // Kind 22 looks up the built-in class by its fully qualified name and returns that
                // class's default type.
                it.module().builtIns().classByFqName((second as BuiltInNameRef).fqName).defaultType()
            }
            // Kinds 23 and 24 differ only in where the annotations come from. Reading
            // typeQualifiers' value forces the Lazy, so the first call computes the qualifier
            // table.
            23 -> (first as Wrapper).let {
                val annotations = (second as AnnotatedHandle).annotations
                (it.components as ResolverComponents).qualifierResolver.computeQualifiers(
                    (it.typeQualifiers as Lazy<*>).value as QualifierTable,
                    annotations
                )
            }
            24 -> (first as Wrapper).let {
                val annotations = second as AnnotationsRef
                (it.components as ResolverComponents).qualifierResolver.computeQualifiers(
                    (it.typeQualifiers as Lazy<*>).value as QualifierTable,
                    annotations
                )
            }
            25 -> (first as PackageResolver).let {
                // Kind 25 creates a new PackageFragmentRef on every call. Nothing is cached here.
                PackageFragmentRef(it.context, second as JavaPackageRef)
            }
            26 -> (first as Wrapper).let {
                (it.components as ResolverComponents).finder
                (second as PackageScopeHolder).packageFragment.fqName
                null
            }
            27 -> invokeList()
            28 -> invokeList()
            else -> invokeList()
        }
    }

    /**
     * Returns the List results for kinds 15, 27 and 28. Every other kind reaches the final branch.
     */
    fun invokeList(): List<*> = when (kind) {
        15 -> (first as TypeRef).let {
            // Kind 15 converts each type parameter projection into a KTypeProjection, keeping its
            // position. For example, Map<String, out Number> gives invariant(String) and OUT
            // Number.
            val parameters = it.type.parameters()
            when {
                // With no parameters, the result is an empty list and the lazy value below is
                // never created.
                parameters.isEmpty() -> emptyList()
                else -> {
                    // One lazy value is shared by every argument, so JavaTypeArguments is computed
                    // at most once per call. With PUBLICATION, concurrent readers may compute it
                    // more than once, but only one result is stored. It is attached to the
                    // arguments only when second is non-null.
                    val lazy = lazy(LazyThreadSafetyMode.PUBLICATION, JavaTypeArguments(it, 0))
                    parameters.mapIndexed { index, projection ->
                        when {
                            projection.isStarProjection -> KTypeProjection.STAR
                            else -> TypeRef(projection.type, if (second == null) null else ArgumentJavaType(it, index, lazy)).let { m ->
                                when (projection.variance.ordinal) {
                                    // Ordinal 0 maps to invariant, 1 to IN and 2 to OUT. A star
                                    // projection has already been handled above.
                                    0 -> KTypeProjection.invariant(m)
                                    1 -> KTypeProjection(KVariance.IN, m)
                                    2 -> KTypeProjection(KVariance.OUT, m)
                                    else -> throw NoWhenBranchMatchedException()
                                }
                            }
                        }
                    }
                }
            }
        }
        27 -> (first as MemberDeserializerRef).context.let {
            val loader = (it.components as DeserializationComponentsRef).annotationLoader
            val proto = (second as ProtoMessage)
            val nameTable = (it.nameTable as NameTable)
            // Kind 27 loads the proto message's annotations, using the context's name table to
            // resolve names.
            loader.loadAnnotations(proto, nameTable)
        }
        28 -> (first as DeserializedClassRef).let {
            val loader = (it.context.components as DeserializationComponentsRef).annotationLoader
            val container = (it.protoContainer)
            val entry = (second as EnumEntryProto)
            // Kind 28 loads the enum entry's annotations for the class's proto container. toList
            // copies them into a List to match invokeList's return type.
            loader.loadEnumEntryAnnotations(container, entry).toList()
        }
        // Other kinds have no behaviour and fail
        else -> (first as SupertypeChecker).let {
            (second as TypeConstructorRef).supertypes()
            throw NullPointerException()
        }
    }
}

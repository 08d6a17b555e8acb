/*
 * Holds state for many unrelated jobs in one class: a kind byte plus four untyped slots named
 * first to fourth, which each constructor fills with its own objects. Each method casts those
 * slots to the types one constructor stored, so a method only works on an instance built by that
 * constructor. The jobs include an emoji codepoint table, annotation argument collectors, class
 * and enum lookups, packed enum bit fields, and a model cache guarded by a lock. Others are
 * dependency module registration with eager instance creation, action mode wrapping, per-component
 * animation vectors, back-handler queues and nested fling forwarding. Several methods also wire
 * instances together, such as a nested collector that writes into its parent's list or a registry
 * that points back at its owner.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import java.nio.ByteBuffer
import java.security.SecureRandom
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.ConcurrentHashMap
import javax.net.ssl.X509TrustManager

/**
 * Each implemented interface is backed by a different slot layout; interface methods cast slots to
 * the types their matching constructor stored and fail with a cast error on other layouts.
 */
class ObjectBridge : AnnotationSink, ArgumentSink, ArraySink, ClassDataSource, VectorSpec {

    /**
     * Every constructor sets this tag; inside the class only visitEnd and the single-byte
     * constructor branch on it.
     */
    @JvmField
    var kind: Byte = 0

    /**
     * Untyped slot whose type depends on the constructor, for example the surrogate char table for
     * kind 9 or the collected argument list for annotation kinds.
     */
    @JvmField
    var first: Any? = null

    /**
     * Untyped slot; many methods read their main collaborator from here, such as the logger,
     * annotation builder, animation list or scroll node.
     */
    @JvmField
    var second: Any? = null

    /**
     * Untyped slot; for animation specs it caches the velocity result vector, and for back
     * handling it is the identity set used by registerClippedQueue.
     */
    @JvmField
    var third: Any? = null

    /**
     * Untyped slot; holds the registry, lock, menu cache, class map or end-velocity cache,
     * depending on the constructor.
     */
    @JvmField
    var fourth: Any? = null

    // Builds the codepoint table and the lookup tree from the binary metadata list.
    constructor(typeface: Typeface, metadataList: MetadataList) {
        kind = 9
        fourth = typeface
        second = metadataList
        // Root of the codepoint lookup tree that every glyph is inserted into below.
        third = MetadataNode(1024)
        // Field 6 of the metadata list is a vector. A zero offset means the field is absent, which
        // gives a count of zero. Otherwise the int stored at the field is a relative offset to the
        // vector, and the vector's first int is its element count.
        val listOffset = metadataList.offset(6)
        val glyphCount: Int
        if (listOffset != 0) {
            val start = listOffset + metadataList.position
            val vector = (metadataList.buffer as ByteBuffer).getInt(start) + start
            glyphCount = (metadataList.buffer as ByteBuffer).getInt(vector)
        } else {
            glyphCount = 0
        }
        // Reserves two chars per glyph. With 3 glyphs the array has 6 chars, and glyph 2 writes
        // its id starting at index 4. An id that fits in one char leaves the second char of its
        // pair as zero.
        first = CharArray(glyphCount shl 1)
        // Reads the same vector length again to drive the loop, so the loop count matches the size
        // of the char table.
        val countOffset = metadataList.offset(6)
        val count: Int
        if (countOffset != 0) {
            val start = countOffset + metadataList.position
            val vector = (metadataList.buffer as ByteBuffer).getInt(start) + start
            count = (metadataList.buffer as ByteBuffer).getInt(vector)
        } else {
            count = 0
        }
        for (index in 0 until count) {
            val glyph = EmojiGlyph(this, index)
            val idItem = glyph.item()
            // Field 4 of each glyph item is its codepoint id; if the field is absent, 0 is written
            // into the table.
            val idOffset = idItem.offset(4)
            Character.toChars(
                if (idOffset != 0) (idItem.buffer as ByteBuffer).getInt(idOffset + idItem.position) else 0,
                first as CharArray,
                index shl 1
            )
            val lengthItem = glyph.item()
            // Field 16 is the glyph's codepoint vector. A glyph with no codepoints is rejected
            // before it reaches the tree.
            val lengthOffset = lengthItem.offset(16)
            val codepointCount: Int
            if (lengthOffset != 0) {
                val start = lengthOffset + lengthItem.position
                val vector = (lengthItem.buffer as ByteBuffer).getInt(start) + start
                codepointCount = (lengthItem.buffer as ByteBuffer).getInt(vector)
            } else {
                codepointCount = 0
            }
            if (codepointCount <= 0) {
                Checks.illegalArgument("invalid metadata codepoint length")
                throw NullPointerException()
            }
            val node = third as MetadataNode
            val rangeItem = glyph.item()
            val rangeOffset = rangeItem.offset(16)
            val rangeCount: Int
            if (rangeOffset != 0) {
                val start = rangeOffset + rangeItem.position
                val vector = (rangeItem.buffer as ByteBuffer).getInt(start) + start
                rangeCount = (rangeItem.buffer as ByteBuffer).getInt(vector)
            } else {
                rangeCount = 0
            }
            // Inserts the glyph, passing its first and last codepoint index; a glyph with 2
            // codepoints passes 0 and 1.
            node.put(glyph, 0, rangeCount - 1)
        }
    }

    /**
     * Layout used by getEnumValue and setEnumFlag: the int property holds packed bits, the decoder
     * splits them, the table maps an index to an enum constant, and the field list is indexed by
     * enum ordinal.
     */
    constructor(property: IntProperty, decoder: FlagDecoder, entries: EnumTable, fields: ArrayList<*>) {
        kind = 4
        second = property
        third = decoder
        fourth = entries
        first = fields
    }

    /**
     * The third slot is the lazy value that render reads. The fourth slot is a state holder that
     * starts from the source with empty entries and mappings, a false toggle and the LiveOnly
     * update mode.
     */
    constructor(source: ContentSource, listener: Listener, lazyValue: LazyValue) {
        kind = 10
        second = source
        first = listener
        third = lazyValue
        val toggle = Toggle(false)
        val noMappings = NoMappings.INSTANCE
        val noEntries = NoEntries.INSTANCE
        val config = StateConfig(null, null, noEntries, noMappings, null, noEntries)
        val mode = UpdateMode.LiveOnly
        fourth = Factories.stateOf(ContentState(source, toggle, noEntries, null, mode, null, false, config))
    }

    constructor(random: SecureRandom, first: ArrayList<*>, trustManager: X509TrustManager, fourth: ArrayList<*>) {
        kind = 22
        second = random
        this.first = first
        third = trustManager
        this.fourth = fourth
    }

    /**
     * Creates two lazy values through the storage; each LazyTask captures this object and is told
     * apart by tag 0 or 1.
     */
    constructor(storage: LazyStorage, owner: ClassOwner) {
        kind = 13
        second = storage
        first = owner
        third = storage.lazyValue(LazyTask(this, 0))
        fourth = storage.lazyValue(LazyTask(this, 1))
    }

    /**
     * Builds the class-key to class-proto map that findClassData reads, using the name table for
     * key conversion.
     */
    constructor(packageProto: PackageProto, nameTable: StringTable, version: VersionInfo, sourceProvider: SourceProvider) {
        kind = 14
        second = nameTable
        first = version
        third = sourceProvider
        val classes = packageProto.classes as Iterable<*>
        val sized = MapSizing.capacityFor(Iterables.sizeOrDefault(classes, 10))
        // The map capacity is never below 16, whatever the computed size of the class list.
        val capacity = if (sized < 16) 16 else sized
        val map = LinkedHashMap<Any?, Any?>(capacity)
        for (element in classes) {
            val proto = element as ClassProto
            // Keys come from each proto's name index. If two protos resolve to the same id, the
            // later one replaces the earlier value while the key keeps its first insertion
            // position.
            map.put(Names.classIdOf(second as StringTable, proto.classNameIndex), element)
        }
        fourth = map
    }

    constructor(holder: ScopeHolder, producer: Producer, errorHandler: ErrorHandler, receiver: Receiver) {
        kind = 20
        second = holder
        first = receiver
        // Creates a channel with capacity Int.MAX_VALUE, so sends to it are not limited by a small
        // buffer.
        third = Factories.channelOf(Int.MAX_VALUE, null, null, 6)
        fourth = Slot(10)
        // Registers the completion task only when the holder's context has a job; without a job
        // nothing is registered.
        val job = holder.context.lookup(ContextKeys.JOB) as JobHandle?
        job?.onCompletion(CompletionTask(producer, this, errorHandler, 25))
    }

    constructor(pool: PoolRef, routes: RouteRef, listener: Listener, config: ConfigRef) {
        kind = 19
        second = pool
        first = routes
        third = listener
        fourth = config
    }

    constructor(logger: Logger, scopes: ScopeRegistryRef, type: TypeClass, params: ScopeParams?) {
        kind = 15
        second = logger
        first = scopes
        third = type
        fourth = params
        // Registers the scope type's name when the object is built; createEagerInstances builds
        // one of these as its root context.
        TypeNames.register(type)
    }

    constructor(store: ModelStore, factory: ModelFactory, extras: Extras) {
        kind = 25
        second = store
        first = factory
        third = extras
        // This lock is the monitor resolveCached synchronizes on, so lookups and inserts into the
        // model store run one at a time per instance.
        fourth = Lock(27)
    }

    constructor(kind: Byte) {
        this.kind = kind
        // Kind 7 builds the layout that registerDefinitions and createEagerInstances expect: a
        // logger in the second slot, holders in the first and third slots, and an instance
        // registry in the fourth. Kinds 12 and 17 fill only one slot. Any other kind gets a list
        // and two hash maps, which releaseAll and collectValues read.
        when (kind.toInt()) {
            7 -> {
                val level = LogLevel.NONE
                second = SilentLogger(level)
                first = Holder(this, 19)
                third = Holder(this, 3)
                fourth = InstanceRegistry(this)
            }
            12 -> third = Task(this, 16)
            17 -> second = ArrayBlockingQueue<Any?>(1024)
            else -> {
                first = ArrayList<Any?>()
                second = HashMap<Any?, Any?>()
                third = HashMap<Any?, Any?>()
            }
        }
    }

    /**
     * Back-navigation layout. The first slot holds the handler registry; the third and fourth
     * slots hold identity sets that keep the same handler or input from being added twice.
     */
    constructor(owner: NavigationOwner) {
        kind = 11
        second = owner
        first = HandlerRegistry()
        HandlerSets.create()
        third = HandlerSets.create()
        fourth = HandlerSets.create()
    }

    /**
     * The parameters are ordered second, first, third, fourth, not in slot order, so callers must
     * pass them in that order.
     */
    constructor(second: Any?, first: Any?, third: Any?, fourth: Any?, kind: Byte) {
        this.kind = kind
        this.second = second
        this.first = first
        this.third = third
        this.fourth = fourth
    }

    /**
     * Kind 0 collects arguments for one member. The third and fourth slots both hold the holder,
     * and on visitEnd the collected list is stored in its map under the member signature.
     */
    constructor(holder: Holder, signature: MemberSignature) {
        kind = 0
        fourth = holder
        kind = 0
        third = holder
        second = signature
        first = ArrayList<Any?>()
    }

    constructor(source: ModelSource, parent: ParentRef, lazyValue: LazyValue) {
        kind = 8
        second = source
        first = parent
        third = lazyValue
        // The registry is created with this object as owner and the parent passed in.
        fourth = InstanceRegistry(this, parent)
    }

    /**
     * Kind 21 wraps action modes. The first slot caches mode wrappers for wrapCallback, and the
     * fourth slot caches menu wrappers for createActionMode.
     */
    constructor(context: Context, callback: ActionMode.Callback) {
        kind = 21
        third = context
        second = callback
        first = ArrayList<Any?>()
        fourth = MenuCache()
    }

    /**
     * Kind 2 collects the elements of one array argument named by the third slot; visitEnd
     * converts them into a value on the builder in the fourth slot.
     */
    constructor(loader: AnnotationLoader, name: Identifier, builder: AnnotationBuilder) {
        kind = 2
        second = loader
        third = name
        fourth = builder
        first = ArrayList<Any?>()
    }

    /**
     * Kind 1 handles a nested annotation inside an array. The second and third slots both hold the
     * nested builder, and visitEnd appends the result to the parent bridge's first list.
     */
    constructor(builder: AnnotationBuilder, parent: ObjectBridge, values: ArrayList<*>) {
        kind = 1
        third = builder
        fourth = parent
        first = values
        second = builder
    }

    constructor(owner: DeserializedClass) {
        kind = 3
        fourth = owner
        // Indexes enum entries by resolved name, using the same at-least-16 capacity rule as the
        // class map.
        val entries = owner.proto.enumEntries as Iterable<*>
        val sized = MapSizing.capacityFor(Iterables.sizeOrDefault(entries, 10))
        val capacity = if (sized < 16) 16 else sized
        val map = LinkedHashMap<Any?, Any?>(capacity)
        for (element in entries) {
            val entry = element as EnumEntryProto
            map.put(Names.nameOf(owner.context.nameTable, entry.nameIndex), element)
        }
        second = map
        val current = fourth as DeserializedClass
        // The first slot is a memoized value and the third is a stored value, both computed later
        // from the same storage.
        first = current.context.components.storage.memoized(MemoTask(this, current, 7))
        val storage = (fourth as DeserializedClass).context.components.storage
        val task = EntriesTask(this, 16)
        third = StoredValue(storage, task)
    }

    /**
     * Kind 24 holds one animation per vector component. The first, third and fourth slots start
     * null and are filled lazily as result vectors by the compute methods.
     */
    constructor(animations: AnimationList) {
        kind = 24
        second = animations
    }

    /**
     * Wraps the single float spec in an adapter and delegates to the animation-list constructor.
     */
    constructor(spec: FloatSpec) : this(SpecAdapter(spec, 22))

    /**
     * Appends '@' and the index to the member signature, so parameter 2 of "foo(I)V" is keyed
     * "foo(I)V@2". It then finds or creates that key's list in the holder's map and loads the
     * annotation into it.
     */
    fun resolveChild(index: Int, classKey: ClassKey, source: SourceInfo): AnnotationBuilder {
        val signature = second as MemberSignature
        val indexed = MemberSignature(StringBuilder(signature.signature).append('@').append(index).toString())
        val holder = fourth as Holder
        val byMember = holder.secondary as HashMap<Any?, Any?>
        var list = byMember.get(indexed) as MutableList<Any?>?
        if (list == null) {
            list = ArrayList<Any?>()
            byMember.put(indexed, list)
        }
        return (holder.primary as AnnotationLoader).loadAnnotation(classKey, source, list)
    }

    /**
     * Passes each value of the map in the second slot to the cast check; the map is not changed.
     */
    fun releaseAll() {
        for (value in (second as HashMap<*, *>).values) {
            CastChecks.check(value)
        }
    }

    /**
     * Looks for an existing wrapper by identity so repeated callbacks for one mode get the same
     * wrapper; null entries are skipped. A mode seen for the first time gets a new wrapper
     * appended to the cache.
     */
    fun wrapCallback(mode: SupportActionMode): ActionModeWrapper {
        val list = first as ArrayList<Any?>
        val n = list.size
        for (i in 0 until n) {
            val next = list.get(i) as ActionModeWrapper?
            if (next != null && next.wrapped === mode) {
                return next
            }
        }
        val wrapper = ActionModeWrapper(third as Context, mode)
        list.add(wrapper)
        return wrapper
    }

    /**
     * Returns a new list, so callers may change it without touching the map; its order follows the
     * hash map's iteration order.
     */
    fun collectValues(): ArrayList<Any?> {
        val list = ArrayList<Any?>()
        for (value in (second as HashMap<*, *>).values) {
            CastChecks.check(value)
            list.add(value)
        }
        return list
    }

    fun invokeWith(classKey: ClassKey, arguments: List<*>): ClassHandle {
        return (fourth as CachedLookup).invoke(ClassRequest(classKey, arguments)) as ClassHandle
    }

    /**
     * The provider in the third slot returns null until a dispatcher is attached; that case is
     * reported as an illegal state.
     */
    fun getNestedScope(): CoroutineScopeHandle? {
        val result = (third as ScopeProvider).invoke() as CoroutineScopeHandle?
        if (result != null) {
            return result
        }
        Checks.illegalState("in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.")
        return null
    }

    /**
     * An empty list returns the shared immutable empty list without locking. Otherwise the copy is
     * made while holding the list's own monitor, so the caller gets an independent list.
     */
    fun snapshot(): List<*> {
        if ((first as ArrayList<*>).isEmpty()) {
            return Collections.EMPTY_LIST
        }
        return synchronized(first as ArrayList<*>) {
            ArrayList<Any?>(first as ArrayList<*>)
        }
    }

    /**
     * Reads the packed int, decodes it to a flag whose index selects the constant from the enum
     * table.
     */
    fun getEnumValue(property: PropertyRef, receiver: Any?): Enum<*> {
        val raw = (second as IntProperty).get(receiver) as Number
        val decoded = (third as FlagDecoder).decode(raw.toInt()) as DecodedFlag
        return (fourth as EnumTable).get(decoded.index()) as Enum<*>
    }

    /**
     * All work runs under the lock in the fourth slot. A stored model is reused only if it is an
     * instance of the requested type; a missing key yields null, which fails that test and goes to
     * creation.
     */
    fun resolveCached(type: TypeClass, key: String): StoredModel {
        return synchronized(fourth as Lock) {
            var model = (second as ModelStore).models.get(key) as StoredModel?
            if (type.isInstance(model)) {
                val factory = first as ModelFactory
                if (factory is SavedStateFactory) {
                    val registry = factory.registry
                    if (registry != null) {
                        StateAttacher.attach(model!!, factory.lifecycle, registry)
                    }
                }
                model!!
            } else {
                // Copies the extras and adds the key, so the factory can tell which entry it is
                // creating for.
                val extras = MutableExtras(third as Extras)
                extras.values.put(ModelKeys.KEY, key)
                val factory = first as ModelFactory
                // Tries the factory methods from newest to oldest signature. A factory that lacks
                // one throws AbstractMethodError, so creation falls back to the class-based method
                // and then to the legacy one.
                model = try {
                    factory.create(type, extras)
                } catch (e: AbstractMethodError) {
                    try {
                        factory.createFromClass(Names.javaClassOf(type), extras)
                    } catch (e1: AbstractMethodError) {
                        factory.createLegacy(Names.javaClassOf(type))
                    }
                }
                val store = second as ModelStore
                // Replacing an entry clears the model it displaces.
                val previous = store.models.put(key, model) as StoredModel?
                previous?.clear()
                model!!
            }
        }
    }

    /**
     * Returns true if this key or any ancestor's key along the parent chain in the second slot
     * equals it. With chain A to B to C, asking A for C's key recurses twice before matching.
     */
    fun matchesInChain(key: ScopeKey): Boolean {
        if (first as ScopeKey != key) {
            val parent = second as ObjectBridge?
            if (parent == null || !parent.matchesInChain(key)) {
                return false
            }
        }
        return true
    }

    fun registerDefinitions(modules: List<*>, allowOverride: Boolean) {
        // Walks modules depth first with a stack; the visited set removes duplicates and cycles
        // and fixes the registration order.
        val visited = LinkedHashSet<Any?>()
        val pending = WorkDeque(ListView(modules))
        while (!pending.isEmpty()) {
            val module = pending.removeLast() as DefinitionModule
            if (visited.add(module)) {
                // Walk the included modules from last to first.
                val iterator = ReversedList(module.includes).iterator()
                while (true) {
                    val delegate = (iterator as ReversedIterator).delegate as ListIterator<*>
                    if (!delegate.hasPrevious()) {
                        break
                    }
                    val included = delegate.previous() as DefinitionModule
                    if (!visited.contains(included)) {
                        pending.addLast(included)
                    }
                }
            }
        }

        val registry = fourth as InstanceRegistry
        val eagerInstances = registry.eagerInstances as ConcurrentHashMap<Any?, Any?>
        for (element in visited) {
            val module = element as DefinitionModule
            for (entry in (module.mappings as Map<*, *>).entries) {
                val key = entry.key as String
                val factory = entry.value as InstanceFactory
                val owner = registry.owner as ObjectBridge
                val definition = factory.definition
                val mappings = registry.mappings as ConcurrentHashMap<Any?, Any?>
                // A key that is already mapped is an error unless overriding is allowed. On
                // override the eager factory for the same definition is dropped, so it will not be
                // created eagerly.
                if (mappings.get(key) as InstanceFactory? != null) {
                    if (!allowOverride) {
                        throw DefinitionException("Already existing definition for " + definition + " at " + key)
                    }
                    val logger = owner.second as Logger
                    logger.log(LogLevel.WARNING, "(+) override index '" + key + "' -> '" + definition + "'")
                    var existing: Any? = null
                    for (candidate in eagerInstances.values) {
                        if ((candidate as EagerFactory).definition == definition) {
                            existing = candidate
                            break
                        }
                    }
                    if (existing as EagerFactory? != null) {
                        // Eager factories are keyed by the boxed definition hash code, the same
                        // key the put below uses.
                        eagerInstances.remove(Integer.valueOf(definition.hashCode()))
                    }
                }
                val logger = owner.second as Logger
                logger.log(LogLevel.DEBUG, "(+) index '" + key + "' -> '" + definition + "'")
                // Later modules in visit order replace earlier mappings for the same key.
                mappings.put(key, factory)
            }
            val iterator = module.eagerFactories.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next() as EagerFactory
                // Two definitions with the same hash code share one eager slot, and the later one
                // replaces the earlier.
                eagerInstances.put(next.definition.hashCode(), next)
            }
        }
        val holder = third as Holder
        // After all mappings are registered, every visited module's scopes are added to the
        // holder's set.
        for (element in visited) {
            (holder.primary as MutableSet<Any?>).addAll((element as DefinitionModule).scopes)
        }
    }

    /**
     * Builds a new item wrapper on every click, while the mode wrapper comes from the per-mode
     * cache.
     */
    fun onMenuItemClicked(mode: SupportActionMode, item: MenuItem): Boolean {
        return (second as ActionMode.Callback).onActionItemClicked(
            wrapCallback(mode),
            MenuItemWrapper(third as Context, item as SupportMenuItem)
        )
    }

    fun createActionMode(mode: SupportActionMode, menuModel: MenuModel): Boolean {
        val userCallback = second as ActionMode.Callback
        val wrappedMode = wrapCallback(mode)
        val cache = fourth as MenuCache
        // Menu wrappers are cached per menu model, so repeated creation for the same model reuses
        // one wrapper.
        var menu = cache.get(menuModel) as Menu?
        if (menu == null) {
            menu = MenuWrapper(third as Context, menuModel)
            cache.put(menuModel, menu)
        }
        return userCallback.onCreateActionMode(wrappedMode, menu)
    }

    /**
     * Returns null for keys missing from the map; the source element is looked up only when a
     * proto is found.
     */
    override fun findClassData(classKey: ClassKey): ClassData? {
        val proto = (fourth as LinkedHashMap<*, *>).get(classKey) as ClassProto?
        if (proto == null) {
            return null
        }
        return ClassData(
            second as StringTable,
            proto,
            first as VersionInfo,
            (third as SourceProvider).invoke(classKey) as SourceElement
        )
    }

    /**
     * Clears the field's bits, then adds the new value. With width 2 and offset 3 the mask is
     * 0b11000, so 0b11111 becomes 0b00111, and value 1 adds 8 to give 15. The value must fit in
     * width bits, or the addition carries into neighbouring bits.
     */
    fun setEnumFlag(receiver: Any?, property: PropertyRef, flag: Enum<*>) {
        val target = second as IntProperty
        val field = (first as ArrayList<*>).get(flag.ordinal) as FlagField
        val current = (target.get(receiver) as Number).toInt()
        val mask = (1 shl field.width) - 1
        val offset = field.offset
        target.set(receiver, (current and (mask shl offset).inv()) + (field.value shl offset))
    }

    override fun visitEnd() {
        when (kind.toInt()) {
            // For kind 0, an empty argument list is not stored, so the holder map only has entries
            // for members that had arguments.
            0 -> {
                val arguments = first as ArrayList<*>
                if (!arguments.isEmpty()) {
                    ((third as Holder).secondary as HashMap<Any?, Any?>).put(second as MemberSignature, arguments)
                }
            }
            // For kind 1, ends the nested builder, then wraps the single reference in this
            // bridge's list and appends it to the parent bridge's list.
            1 -> {
                (third as AnnotationBuilder).visitEnd()
                ((fourth as ObjectBridge).first as ArrayList<Any?>).add(
                    AnnotationValue(CollectionUtils.single(first as ArrayList<*>) as AnnotationRef)
                )
            }
            else -> {
                val builder = fourth as AnnotationBuilder
                val name = third as Identifier
                val arguments = first as ArrayList<*>
                // For any other kind, a matching parameter gets the compacted elements as an array
                // value of the parameter's type. Without one, only the "value" argument of a
                // repeatable container is kept, with its nested annotations added to the builder's
                // collection. Any other array is dropped.
                val parameter = ParameterLookup.find(name, builder.target as ClassHandle)
                if (parameter != null) {
                    val values = builder.arguments as HashMap<Any?, Any?>
                    val list = Intrinsic.compact(arguments)
                    val type = parameter.type()
                    values.put(name, ArrayValue(list, type))
                } else if ((builder.loader as AnnotationLoader).isRepeatableContainer(builder.annotationClass as ClassKey) &&
                    Intrinsic.areEqual(name.asString(), "value")
                ) {
                    val annotations = ArrayList<AnnotationValue>()
                    for (element in arguments) {
                        // Elements that are not annotation values are skipped, so only nested
                        // annotations reach the collection.
                        if (element is AnnotationValue) {
                            annotations.add(element)
                        }
                    }
                    val collected = builder.collected as MutableCollection<Any?>
                    for (annotation in annotations) {
                        collected.add(annotation.value as AnnotationRef)
                    }
                }
            }
        }
    }

    /**
     * Returns the longest duration across components, or 0 for an empty vector, because each
     * component animates on its own.
     */
    override fun maxDistance(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): Long {
        val limit = initialValue.size()
        var res = 0L
        for (i in 0 until limit) {
            res = maxOf(
                res,
                (second as AnimationList).get(i).durationOf(initialValue.get(i), targetValue.get(i), initialVelocity.get(i))
            )
        }
        return res
    }

    override fun addEntry(enumClass: ClassKey, entryName: Identifier) {
        (first as ArrayList<Any?>).add(EnumValue(enumClass, entryName))
    }

    /**
     * Gives the nested builder a fresh list and returns a kind-1 bridge whose parent is this, so
     * visitEnd appends the result to this list.
     */
    override fun subBuilder(classKey: ClassKey): ArgumentSink {
        val list = ArrayList<Any?>()
        val builder = (second as AnnotationLoader).loadNested(classKey, SourceElement.NONE, list)
        return ObjectBridge(builder, this, list)
    }

    /**
     * This method and the four after it forward straight to the nested builder in the second slot.
     */
    override fun writeTo(name: Identifier, literal: ClassLiteral) {
        (second as AnnotationBuilder).writeTo(name, literal)
    }

    override fun lookupSub(name: Identifier): ArraySink {
        return (second as AnnotationBuilder).lookupSub(name)
    }

    override fun setWithType(name: Identifier, enumClass: ClassKey, entryName: Identifier) {
        (second as AnnotationBuilder).setWithType(name, enumClass, entryName)
    }

    override fun setValue(name: Identifier, value: Any?) {
        (second as AnnotationBuilder).setValue(name, value)
    }

    override fun newChild(classKey: ClassKey, name: Identifier): ArgumentSink {
        return (second as AnnotationBuilder).newChild(classKey, name)
    }

    /**
     * A value the constant factory cannot convert is kept as an error value that names the
     * argument, so it is not silently lost.
     */
    override fun addArgument(value: Any?) {
        val arguments = first as ArrayList<Any?>
        val loader = second as AnnotationLoader
        val name = third as Identifier
        var constant = Constants.create(loader.module as ModuleRef, value) as ConstantValue?
        if (constant == null) {
            val message = "Unsupported annotation argument: " + name
            constant = ErrorValue(message)
        }
        arguments.add(constant)
    }

    /**
     * Nested annotations on a kind-0 member are loaded into the same argument list that visitEnd
     * later stores.
     */
    override fun createChild(classKey: ClassKey, source: SourceInfo): ArgumentSink {
        return ((third as Holder).primary as AnnotationLoader).loadAnnotation(classKey, source, first as ArrayList<Any?>)
    }

    override fun addType(literal: ClassLiteral) {
        (first as ArrayList<Any?>).add(ClassValue(ClassLiteralValue(literal)))
    }

    /**
     * The change bits for the modifier sit at mask 6. When the caller passes none, 4 means changed
     * and 2 means unchanged. This object's bits sit at mask 0x30, and bit 0x40 chooses instance
     * comparison.
     */
    fun render(modifier: ModifierChain, composer: Composer, changed: Int) {
        composer.startRestartGroup(-2125409743)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(modifier)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (if ((changed and 0x40) == 0) composer.changed(this) else composer.changedInstance(this)) 32 else 16)
        }
        // Skips the body when bit 0 is clear and dirty masked by 0x13 equals 18. For example, when
        // neither argument changed, dirty is 2 or 16, which is 18.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            ContentRenderer.render(
                this,
                (third as LazyValue).getValue() as RenderState,
                modifier,
                composer,
                (dirty shr 3 and 0xe) or 0x40 or (dirty shl 6 and 0x380)
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart lambda re-invokes render with the same modifier and change bits when
            // this group is recomposed.
            scope.block = RestartLambda(this, modifier, changed, 8)
        }
    }

    override fun computeVelocity(playTimeNanos: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector {
        // The result vector is created once, shaped like the initial velocity, and reused; each
        // call overwrites the vector returned earlier.
        val cached = third as AnimVector?
        if (cached == null) {
            third = initialVelocity.newInstance()
        }
        val limit = (third as AnimVector).size()
        for (i in 0 until limit) {
            (third as AnimVector).set(
                i,
                (second as AnimationList).get(i).velocityAt(
                    playTimeNanos,
                    initialValue.get(i),
                    targetValue.get(i),
                    initialVelocity.get(i)
                )
            )
        }
        return third as AnimVector
    }

    /**
     * The identity set in the fourth slot blocks duplicates, so an input is added to the registry
     * at most once, with priority -1.
     */
    fun enqueue(input: BackInput) {
        val filter = fourth as IdentitySet
        if (filter.insert(input)) {
            (first as HandlerRegistry).addInput(this, input, -1)
        }
    }

    override fun computeValue(playTimeNanos: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector {
        // Same lazy reuse as computeVelocity, but kept in the first slot and shaped like the
        // initial value.
        val cached = first as AnimVector?
        if (cached == null) {
            first = initialValue.newInstance()
        }
        val limit = (first as AnimVector).size()
        for (i in 0 until limit) {
            (first as AnimVector).set(
                i,
                (second as AnimationList).get(i).valueAt(
                    playTimeNanos,
                    initialValue.get(i),
                    targetValue.get(i),
                    initialVelocity.get(i)
                )
            )
        }
        return first as AnimVector
    }

    override fun computeEndVelocity(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector {
        // End velocities use their own cached vector in the fourth slot, so they do not overwrite
        // value or velocity results.
        val cached = fourth as AnimVector?
        if (cached == null) {
            fourth = initialVelocity.newInstance()
        }
        val limit = (fourth as AnimVector).size()
        for (i in 0 until limit) {
            (fourth as AnimVector).set(
                i,
                (second as AnimationList).get(i).endVelocityOf(initialValue.get(i), targetValue.get(i), initialVelocity.get(i))
            )
        }
        return fourth as AnimVector
    }

    /**
     * Only priorities 0 and 1 are registered; any other value is reported and nothing is added.
     */
    fun enqueueWithPriority(handler: PriorityHandler, priority: Int) {
        when (priority) {
            1, 0 -> {
                val filter = fourth as IdentitySet
                if (filter.insert(handler)) {
                    (first as HandlerRegistry).addHandler(this, handler, priority)
                }
            }

            else -> {
                Checks.report(Texts.join("Unsupported priority value: ", priority))
            }
        }
    }

    @Throws(DefinitionException::class)
    fun createEagerInstances() {
        val logger = second as Logger
        val level = LogLevel.DEBUG
        logger.log(level, "Create eager instances ...")
        val start = MonotonicClock.markNow()
        val registry = fourth as InstanceRegistry
        val eagerInstances = registry.eagerInstances as ConcurrentHashMap<*, *>
        // Copies the eager factories and then clears the map before creating anything, so a second
        // call creates nothing unless new factories were registered.
        val factories = eagerInstances.values.toTypedArray()
        val eagerFactories = ListFactory.arrayListOf(*Arrays.copyOf(factories, factories.size))
        eagerInstances.clear()
        val owner = registry.owner as ObjectBridge
        // The root context is a new kind-15 bridge that uses the owner's logger and scope registry
        // with the root scope type and no parameters.
        val rootContext = ObjectBridge(
            owner.second as Logger,
            (owner.third as Holder).secondary as ScopeRegistryRef,
            Reflection.factory.kclassOf(RootScope::class.java),
            null
        )
        for (factory in eagerFactories as ArrayList<*>) {
            (factory as EagerFactory).create(rootContext)
        }
        val elapsed = ClockMarks.elapsedSince(start)
        val finalLogger = second as Logger
        val message = "Created eager instances in " +
                Durations.toDouble(elapsed, DurationUnitRef.MICROSECONDS) / 1000.0 + " ms"
        finalLogger.log(level, message)
    }

    fun dispatch(input: BackInput, event: BackEvent?) {
        val registry = first as HandlerRegistry
        // Starts a back gesture only from the idle state 0. It marks the registry busy with -1,
        // records the input and handler, and sends the first event when there is one.
        if (registry.state == 0) {
            val handler = registry.findHandler(-1) as BackHandler?
            registry.current = handler
            registry.state = -1
            registry.input = input
            if (event != null) {
                if (handler != null) {
                    handler.transition = EventState(event, -1)
                    handler.onStarted(event)
                }
                registry.events.update(null, EventState(event, -1))
            }
        }
    }

    // Prefers the parent node's fling handling and falls back to the local connection.
    suspend fun dispatchPostFling(consumed: Long, available: Long): VelocityValue {
        // Stays 0 when there is neither a parent nor a local connection; the velocity travels
        // packed in a Long.
        var result = 0L
        val parent = (second as ScrollNode?)?.parentNode()
        if (parent == null) {
            val fallback = first as ScrollNode?
            if (fallback != null) {
                result = fallback.onPostFling(consumed, available).packed
            }
        } else {
            val target = (second as ScrollNode?)?.parentNode()
            if (target != null) {
                result = target.onPostFling(consumed, available).packed
            }
        }
        return VelocityValue(result)
    }

    /**
     * Unlike post-fling, there is no local fallback: without a parent the pre-fling consumes
     * nothing.
     */
    suspend fun dispatchPreFling(available: Long): VelocityValue {
        val parent = (second as ScrollNode?)?.parentNode()
        val result: Long
        if (parent == null) {
            result = 0L
        } else {
            result = parent.onPreFling(available).packed
        }
        return VelocityValue(result)
    }

    companion object {
        /**
         * A handler already in the owner's identity set is ignored. A new handler that already has
         * a dispatcher is reported. Otherwise it goes to the front of the queue, points back to
         * the owner, and the registry is updated.
         */
        @JvmStatic
        fun registerClippedQueue(owner: ObjectBridge, handler: BackHandler) {
            if ((owner.third as IdentitySet).insert(handler)) {
                val registry = owner.first as HandlerRegistry
                if (handler.dispatcher == null) {
                    registry.handlers.addFirst(handler)
                    handler.dispatcher = owner
                    registry.update()
                    return
                }
                HandlerErrors.alreadyRegistered(handler, "' is already registered with a dispatcher", "Handler '")
            }
        }
    }
}

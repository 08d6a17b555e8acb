/*
 * Packs many one-argument functions into one class. kind, fixed at construction, selects the body
 * to run, and receiver is the object that body works on. Kinds 0 to 17 each have their own case,
 * and any other kind handles a key event for a text input. Several cases simply forward the call,
 * and kinds 2 and 3, 5 and 6, and 7 and 8 do identical work. Cases that run only for their effect
 * return bv5.a.
 */
package unnamed;

import android.view.KeyEvent;

public final class BoundFunction extends zp1 implements bp1 {
    public final byte kind;

    public BoundFunction(int i, Object obj, Class cls, String str, String str2, int i2, byte b) {
        super(i, obj, cls, str, str2, i2);
        this.kind=b;
    }

    public final Object invoke(Object a0) {
        Object receiver=this.receiver;
        byte n=this.kind;
        boolean result=false;

        QualifierSet qualifiers=null;
        bv5 unit=bv5.a;

        switch (n) {
            // Resolves the argument to a qualifier name and classifies it as read-only or mutable,
            // returning null if it is neither. The report level for that name then decides the
            // result. IGNORE gives null, and so does a warning level while the resolver is not
            // strict. Otherwise the result is a QualifierSet carrying the mutability and whether
            // it is only a warning.
            case 0:
                a0.getClass();
                QualifierResolver LAWidget=(QualifierResolver)receiver;
                QualifiedName deviceSetting=LAWidget.resolve(a0);
                if (deviceSetting !=null) {
                    MutabilityKind abstractRule;
                    if (QualifierNames.READ_ONLY.contains(deviceSetting))
                        abstractRule=MutabilityKind.READ_ONLY;
                    else {
                        if (!QualifierNames.MUTABLE.contains(deviceSetting))
                            return qualifiers;

                        else abstractRule=MutabilityKind.MUTABLE;
                    }
                    ReportLevel services =(ReportLevel)((LevelProvider)LAWidget.settings.levelProvider).invoke(deviceSetting);
                    services.getClass();
                    if (services==ReportLevel.IGNORE || ((services.isWarning()) && !(LAWidget.isStrict())))
                        return qualifiers;

                    else qualifiers = new QualifierSet(abstractRule, services.isWarning());
                }
                return qualifiers;

            // true starts tracking. false cancels every recorded press and the current press, each
            // by launching a CancelPressTask, but only when an interaction source exists. It then
            // always clears the map, the current press and tracking.
            case 1:
                boolean order=(Boolean)a0;
                ClickableNodeBase clickable=(ClickableNodeBase)receiver;
                PressMap map=clickable.pressInteractions;
                if (order) {
                    clickable.enableTracking();
                }
                else {
                    if (clickable.interactionSource!=null) {
                        Object[] temp=map.values;
                        long[] control=map.metadata;
                        // metadata packs eight one-byte slot markers into each long. A marker
                        // below 128 means the slot is filled, and its value sits at values[group *
                        // 8 + slot].
                        int i=control.length-2;

                        if (i >= 0) {
                            int i0=0;
                            while (true) {
                                long j=control[i0];
                                if ((~j << 7 & j & -9187201950435737472L)!=-9187201950435737472L) {
                                    // Each group before the last gets ~(i0 - i) >>> 31 = 0 and
                                    // scans eight slots. The last group (i0 == i) gets ~0 >>> 31 =
                                    // 1, so it scans seven slots and the loop stops after it.
                                    int count=8-(~(i0-i) >>> 31);
                                    for(int i3=0;i3< count;i3++) {
                                        if ((j & 0xFFL)<128L)
                                            r60.A(clickable.getScope(),null,null,new CancelPressTask(clickable,(PressInteraction)temp[(i0 << 3) +i3],null,(byte)0),3);
                                        j >>=8;
                                    }
                                    if (count!=8)
                                        break;

                                }
                                if (i0==i)
                                    break;

                                else i0++;
                            }
                        }

                        PressInteraction press= clickable.currentPress;
                        if (press !=null)
                            r60.A(clickable.getScope(),null,null,new CancelPressTask(clickable,press,null,(byte)1),3);
                    }

                    map.clear();
                    clickable.currentPress=null;
                    clickable.resetTracking();
                }

                return unit;

            case 2:
                ((DrawTarget) receiver).draw((CanvasOps) a0);
                return unit;

            case 3:
                ((DrawTarget) receiver).draw((CanvasOps) a0);
                return unit;

            case 4:
                String src=(String)a0;
                src.getClass();
                return NameParser.parse(src);

            case 5:
                return ((ConnectionKey)receiver).resolve((om0)a0);

            case 6:
                return ((ConnectionKey)receiver).resolve((om0)a0);

            case 7:
                return ((SuspendAction)receiver).run((om0)a0);

            case 8:
                return ((SuspendAction)receiver).run((om0)a0);

            case 9:
                String jsonValue=(String)a0;
                return ((DescriptorPrinter)receiver).printText(jsonValue);

            case 10:
                SimpleName annotation=(SimpleName)a0;
                annotation.getClass();
                return ((MemberLookup)receiver).findMember(annotation);

            case 11:
                ClassDeclaration declaration=(ClassDeclaration)a0;
                declaration.getClass();
                return new h01((MemberLookup)receiver, declaration);

            case 12:
                ((FailureSink)receiver).onFailure((Throwable)a0);
                return unit;

            case 13:
                TypeMarker type=(TypeMarker)a0;
                type.getClass();
                return((TypeConverter)receiver).convert(type);

            case 14:
                SimpleName fqName= (SimpleName)a0;
                fqName.getClass();
                return ((PackageLookup)receiver).findClasses(fqName);

            case 15:
                SimpleName fqName2=(SimpleName)a0;
                fqName2.getClass();
                return ((PackageLookup)receiver).findFunctions(fqName2);

            // Launches a PointerTask with the packed offset only when an ancestor for NodeKey
            // exists; otherwise nothing happens.
            case 16:
                long j2=((PackedOffset)a0).packedValue;
                MutableStateViewModel stateModel = (MutableStateViewModel)receiver;
                stateModel.getClass();

                TargetNode r=(TargetNode) SettingsGroupsKt.findAncestor(stateModel,NodeKey.INSTANCE);
                if (r!=null)
                    r60.A(stateModel.getScope(),null,null,new PointerTask(stateModel,j2,r,new PositionCallback(stateModel,j2),null),3);

                return unit;

            case 17:
                ((ListenerOwner) receiver).listeners.add((bp1)a0);
                return unit;
        }

        // Default path: a typed key that has a code point becomes a one-character text commit. If
        // the field is not editable, that case returns false without trying key commands.
        KeyEvent keyEvent =((KeyEventWrapper)a0).nativeEvent;
        TextInputHandler _this = (TextInputHandler)receiver;
        PendingEdit pendingEdit =_this.pendingEdit;
        a0=keyEvent;
        boolean enabled=_this.editable;
        CommitTextCommand commitCommand=null;

        if (TrackMatcher.isTypedEvent((KeyEvent)a0)) {

            Integer s=_this.keyMapper.codePointOf((KeyEvent)a0);
            receiver=s;
            if (receiver !=null) {
                int num= (int)receiver ;
                receiver= new StringBuilder().appendCodePoint(num);
                a0=receiver.toString();
                commitCommand=new CommitTextCommand((String)a0, 1);
            }
        }

        if (commitCommand!=null) {
            if (enabled) {
                // Commits the character, clears any pending edit and reports the event as handled.
                _this.applyCommands(ListFactory.single(commitCommand));
                pendingEdit.pending=null;
                result =true;
            }
        }

        else if (ComposerUtils.keyType((KeyEvent)a0)==2) {
            Object mapped=KeyMappings.DEFAULT.map((KeyEvent)a0);

            if (mapped!=null) {
                KeyCommand lg=(KeyCommand)mapped;

                if (!lg.editing || enabled) {
                    // flag starts true and the action may change it; its final value is the
                    // result.
                    TrackTracker trackTracker =new TrackTracker();
                    trackTracker.flag = true;

                    KeyCommandAction action = new KeyCommandAction(lg, _this, trackTracker,(byte)1);
                    a0=_this.value;
                    // The action edits a buffer built from the current value, so onValueChange
                    // fires only if the text or the selection actually changed.
                    EditBuffer buffer = new EditBuffer((TextValue)a0, _this.offsetMapping, _this.layoutState.get(), pendingEdit);
                    action.invoke(buffer);
                    boolean sameSelection=SelectionRanges.isEqual(buffer.selection, ((TextValue) a0).selection);
                    AnnotatedText text=buffer.text;

                    if (!sameSelection || !ArgumentChecker.isEqual(text,((TextValue) a0).text))
                        _this.onValueChange.invoke(TextValue.copy((TextValue) a0,text,buffer.selection,4));


                    // The controller is marked changed even when the edit left the value the same.
                    _this.controller.changed = true;
                    result= trackTracker.flag;
                }
            }
        }

        return result;

    }
}
